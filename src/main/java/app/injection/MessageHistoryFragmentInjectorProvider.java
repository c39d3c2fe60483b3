/*
 * Nothing is cached: every get() reads appComponent and selfComponent from the stored subcomponent
 * at call time and wraps them in a fresh MessageHistoryFragmentInjectorFactory, so two calls never
 * share a factory.
 */
package app.injection;

/**
 * Supplies a new MessageHistoryFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class MessageHistoryFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public MessageHistoryFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new MessageHistoryFragmentInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
