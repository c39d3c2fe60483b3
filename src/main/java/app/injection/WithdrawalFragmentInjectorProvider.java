/*
 * The home subcomponent's appComponent and selfComponent are read on every get() and given to a
 * new WithdrawalFragmentInjectorFactory, so each call yields an unshared factory.
 */
package app.injection;

/**
 * Supplies a new WithdrawalFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class WithdrawalFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public WithdrawalFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new WithdrawalFragmentInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
