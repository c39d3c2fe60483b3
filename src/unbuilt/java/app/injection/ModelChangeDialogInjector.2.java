package app.injection;

import app.paycard.ModelChangeDialog;
import dagger.android.AndroidInjector;

/**
 * Fills the model change dialog with an application-scoped view model factory.
 */
public final class ModelChangeDialogInjector implements AndroidInjector<ModelChangeDialog> {
  public final ApplicationComponent component;

  public ModelChangeDialogInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(ModelChangeDialog instance) {
    // The only field set; the dialog needs no activity bindings.
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
  }
}
