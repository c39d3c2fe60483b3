/*
 * The stored subcomponent is the only state; its appComponent and selfComponent are read anew
 * inside each get(), so the factory returned reflects their values at that call and no two calls
 * share a factory.
 */
package app.injection;

/**
 * Supplies a new AccountSettingFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class OrderProviderFactory implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public OrderProviderFactory(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new AccountSettingFragmentInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
