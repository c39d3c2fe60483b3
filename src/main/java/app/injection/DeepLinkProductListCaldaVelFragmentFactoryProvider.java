/*
 * Connects the deep-link component to ProductListCaldaVelFragment injection by way of a
 * CaldaVelInjectorFactory returned as Object.
 */
package app.injection;

/**
 * Supplies a new ProductListCaldaVelFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkProductListCaldaVelFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkProductListCaldaVelFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Built from the component's appComponent and self as they stand at call time; a null
        // component throws here.
        return new CaldaVelInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
