/*
 * Builds the back-in-stock confirmation dialog's injector factory from the home subcomponent's
 * graphs.
 */
package app.injection;

/**
 * Supplies a new BackInStockRegisterCompletedDialog injector factory on each get(), bound to this home subcomponent.
 */
public final class BackInStockRegisterCompletedDialogInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public BackInStockRegisterCompletedDialogInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        // Both components are read on each get and handed to a fresh factory, so each caller gets
        // its own instance over the same graphs.
        return new BackInStockRegisterCompletedInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
