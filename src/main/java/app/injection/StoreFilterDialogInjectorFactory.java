/*
 * Checks that the target is a StoreFilterDialog, then returns a new StoreFilterDialogInjector
 * built from the application component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.storefilter.StoreFilterDialog;

public final class StoreFilterDialogInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;

    public StoreFilterDialogInjectorFactory(ApplicationComponent appComponent, HomeActivitySubcomponent dataModule) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object wildcardInner) {
        // fails on null or a wrong type
        ((StoreFilterDialog) wildcardInner).getClass();
        // A new injector on each call. The dialog is handed to it later through inject, not here.
        return new StoreFilterDialogInjector(appComponent);
    }
}
