package app.injection;

/**
 * Supplies a new BackInStockRegisterCompletedDialog injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkBackInStockRegisterCompletedDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkBackInStockRegisterCompletedDialogFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new CardRegistrationInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
