/*
 * Makes a new CartAddedInjectorFactory on every get() from the home subcomponent's appComponent
 * and selfComponent fields. Factories from repeated calls are distinct objects that share the same
 * two components.
 */
package app.injection;

/**
 * Supplies a new CartAddedDialog injector factory on each get(), bound to this home subcomponent.
 */
public final class CartAddedDialogInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public CartAddedDialogInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new CartAddedInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
