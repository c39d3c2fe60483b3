package app.injection;

import app.paycard.ModelChangeDialog;
import dagger.android.AndroidInjector;

/**
 * Gives a ModelChangeDialog its view model factory, which is its only injected field.
 */
public final class ModelChangeDialogInjector implements AndroidInjector<ModelChangeDialog> {
    public final ApplicationComponent appComponent;

    public ModelChangeDialogInjector(
            ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(ModelChangeDialog instance) {
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    }
}
