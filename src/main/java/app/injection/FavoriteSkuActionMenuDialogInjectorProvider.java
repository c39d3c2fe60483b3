/*
 * Creates a FavoriteSkuActionMenuDialogInjectorFactory on demand; no factory is cached, so each
 * get() returns a new one wired to the same HomeActivitySubcomponent.
 */
package app.injection;

/**
 * Supplies a new FavoriteSkuActionMenuDialog injector factory on each get(), bound to this home subcomponent.
 */
public final class FavoriteSkuActionMenuDialogInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public FavoriteSkuActionMenuDialogInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        // The provider holds only the subcomponent; its appComponent and selfComponent are read
        // here at call time.
        return new FavoriteSkuActionMenuDialogInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
