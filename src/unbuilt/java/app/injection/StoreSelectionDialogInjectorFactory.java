/*
 * Checks that the target is a StoreSelectionDialog, then returns a new
 * StoreSelectionDialogInjector built from the application component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import storeselection.StoreSelectionDialog;

public final class StoreSelectionDialogInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;

    public StoreSelectionDialogInjectorFactory(ApplicationComponent appComponent, DeepLinkActivityComponent parentModule) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object wildcardInner) {
        // fails on null or a wrong type
        ((StoreSelectionDialog) wildcardInner).getClass();
        // A new injector on each call. The dialog reaches it later through inject.
        return new StoreSelectionDialogInjector(appComponent);
    }
}
