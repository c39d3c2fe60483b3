/*
 * Builds a DeepLinkFavoriteSkuActionMenuInjectorFactory on each get() from the deep-link
 * component's appComponent and self fields. Every call returns a distinct factory over the same
 * two references.
 */
package app.injection;

/**
 * Supplies a new FavoriteSkuActionMenuDialog injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkFavoriteSkuActionMenuDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkFavoriteSkuActionMenuDialogFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new DeepLinkFavoriteSkuActionMenuInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
