/*
 * Connects the deep-link component to ProductListFragment injection, handing out
 * DeepLinkProductListInjectorFactory instances typed as Object.
 */
package app.injection;

/**
 * Supplies a new ProductListFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkProductListFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkProductListFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Callers cast the result; each call rereads appComponent and self from the stored
        // component.
        return new DeepLinkProductListInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
