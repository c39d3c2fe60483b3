package app.injection;

import dagger.android.AndroidInjector;
import payment.CardMenuDialog;

/**
 * Injects only the view-model factory into a CardMenuDialog.
 */
public final class MenuInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public MenuInjectorFactory(ApplicationComponent component) {

    this.component = component;

  }

  @Override
  public final void inject(Object instance) {
    ((CardMenuDialog) instance).viewModelFactory = ApplicationComponent.createViewModelFactory(component);
  }
}
