/*
 * Fills the viewModelFactory of a BackInStockRegisterCompletedDialog from the app component.
 * CardRegistrationInjectorFactory creates one of these on each create call for that dialog.
 */
package app.injection;

import app.catalogue.dialog.BackInStockRegisterCompletedDialog;

public final class AuthInjector implements dagger.android.AndroidInjector {
    public final ApplicationComponent appComponent;

    public AuthInjector(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // Any other type passed to inject fails here with ClassCastException.
        final BackInStockRegisterCompletedDialog fragment = (BackInStockRegisterCompletedDialog) instance;
        fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    }
}
