/*
 * Sets only the view model factory on a ModelChangeDialog, obtained from ApplicationComponent's
 * static createViewModelFactory with the held component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.paycard.ModelChangeDialog;

public final class ModelChangeDialogInjector implements AndroidInjector {
    public final ApplicationComponent appComponent;

    public ModelChangeDialogInjector(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object o) {
        // Throws ClassCastException for any other type.
        ModelChangeDialog instance = (ModelChangeDialog) o;
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    }
}
