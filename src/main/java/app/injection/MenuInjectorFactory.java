/*
 * Builds a view-model factory from the application component for each injected
 * CardMenuBottomSheet; ViewHolderInjectorFactory.create returns this injector after checking the
 * sheet.
 */
package app.injection;

import dagger.android.AndroidInjector;
import payment.CardMenuBottomSheet;

/**
 * Injects only the view-model factory into a CardMenuBottomSheet.
 */
public final class MenuInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public MenuInjectorFactory(ApplicationComponent component) {

    this.component = component;

  }

  @Override
  public final void inject(Object instance) {
    ((CardMenuBottomSheet) instance).viewModelFactory = ApplicationComponent.createViewModelFactory(component);
  }
}
