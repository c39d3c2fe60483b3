/*
 * get() reads the home subcomponent's appComponent and selfComponent at call time and hands them
 * to a HomePromotionalInfoBannerDialogInjectorFactory created for that call; the provider keeps
 * only its final subcomponent reference.
 */
package app.injection;

/**
 * Supplies a new PromotionalInfoBannerDialog injector factory on each get(), bound to this home subcomponent.
 */
public final class PromotionalInfoBannerDialogInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public PromotionalInfoBannerDialogInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new HomePromotionalInfoBannerDialogInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
