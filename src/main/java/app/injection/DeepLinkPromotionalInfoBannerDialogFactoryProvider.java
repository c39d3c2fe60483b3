/*
 * Connects the deep-link component to PromotionalInfoBannerDialog injection through a
 * PromotionalInfoBannerDialogInjectorFactory returned as Object.
 */
package app.injection;

/**
 * Supplies a new PromotionalInfoBannerDialog injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkPromotionalInfoBannerDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkPromotionalInfoBannerDialogFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Each call rereads appComponent and self; a null component passes the constructor and
        // throws NullPointerException here.
        return new PromotionalInfoBannerDialogInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
