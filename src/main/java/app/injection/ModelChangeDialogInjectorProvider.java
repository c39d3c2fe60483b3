/*
 * Every get() call creates a separate ModelChangeDialogInjectorFactory from the home
 * subcomponent's appComponent and selfComponent, read when get() runs; the provider holds no other
 * state and keeps nothing between calls.
 */
package app.injection;

/**
 * Supplies a new ModelChangeDialog injector factory on each get(), bound to this home subcomponent.
 */
public final class ModelChangeDialogInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public ModelChangeDialogInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new ModelChangeDialogInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
