/*
 * Connects the deep-link component to StoreSelectionFragment injection through a
 * StoreSelectionFragmentInjectorFactory returned as Object.
 */
package app.injection;

/**
 * Supplies a new StoreSelectionFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkStoreSelectionFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkStoreSelectionFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // appComponent and self are read per call; a null component passes the constructor and
        // fails here.
        return new StoreSelectionFragmentInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
