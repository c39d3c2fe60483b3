/*
 * Defers the FavoriteActionMenuDialog injector factory until get() is called; every call returns a
 * fresh HomeFavoriteActionMenuDialogSubcomponentFactory over this provider's
 * HomeActivitySubcomponent.
 */
package app.injection;

/**
 * Supplies a new FavoriteActionMenuDialog injector factory on each get(), bound to this home subcomponent.
 */
public final class FavoriteActionMenuDialogInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public FavoriteActionMenuDialogInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        // Passes the subcomponent's appComponent and selfComponent fields, read on each call.
        return new HomeFavoriteActionMenuDialogSubcomponentFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
