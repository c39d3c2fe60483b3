/*
 * Defers creation of the WithdrawalFragment injector factory until get() is called; each call
 * yields a separate factory, and all of them share the one DeepLinkActivityComponent held here.
 */
package app.injection;

/**
 * Supplies a new WithdrawalFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkWithdrawalFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkWithdrawalFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // The factory receives the component's appComponent and self fields, read again on every
        // call.
        return new WithdrawalInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
