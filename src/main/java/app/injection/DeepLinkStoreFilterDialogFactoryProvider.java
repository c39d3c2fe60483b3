/*
 * Connects the deep-link component to StoreFilterDialog injection, returning a
 * DeepLinkStoreFilterDialogInjectorFactory typed as Object.
 */
package app.injection;

/**
 * Supplies a new StoreFilterDialog injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkStoreFilterDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkStoreFilterDialogFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Callers cast the result; appComponent and self are read from the stored component on
        // each call.
        return new DeepLinkStoreFilterDialogInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
