/*
 * Connects the deep-link component to ProductRecentlyViewedFragment injection, handing out
 * ProductRecentlyViewedInjectorFactory objects typed as Object.
 */
package app.injection;

/**
 * Supplies a new ProductRecentlyViewedFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkProductRecentlyViewedFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkProductRecentlyViewedFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Reads appComponent and self at call time, so each factory reflects the component's
        // current field values; callers cast the result.
        return new ProductRecentlyViewedInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
