/*
 * Maps a BackInStockRegisterCompletedDialog to a new AuthInjector on each create call. That
 * injector fills the dialog from the app component alone.
 */
package app.injection;

import app.catalogue.dialog.BackInStockRegisterCompletedDialog;

public final class CardRegistrationInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final ApplicationComponent appComponent;

    public CardRegistrationInjectorFactory(ApplicationComponent appComponent, DeepLinkActivityComponent activityComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        // The cast fails with ClassCastException for any other type; beyond that check, the
        // instance is not used.
        final BackInStockRegisterCompletedDialog fragment = (BackInStockRegisterCompletedDialog) instance;
        return new AuthInjector(appComponent);
    }
}
