/*
 * Connects the deep-link component to ProductListTabFragment injection through a
 * DeepLinkProductListTabFragmentSubcomponentFactory returned as Object.
 */
package app.injection;

/**
 * Supplies a new ProductListTabFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkProductListTabFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkProductListTabFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // The stored component is dereferenced only here, so a null one passes the constructor and
        // fails on the first get().
        return new DeepLinkProductListTabFragmentSubcomponentFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
