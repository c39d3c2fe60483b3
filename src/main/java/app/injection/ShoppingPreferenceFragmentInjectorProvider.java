/*
 * The home subcomponent's appComponent and selfComponent are read on every get() and handed to a
 * new ShoppingPreferenceInjectorFactory; nothing is cached, and the result is typed only as Object
 * for the provider interface.
 */
package app.injection;

/**
 * Supplies a new ShoppingPreferenceFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class ShoppingPreferenceFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public ShoppingPreferenceFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new ShoppingPreferenceInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
