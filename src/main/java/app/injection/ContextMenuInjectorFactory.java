/*
 * Sets only a CategoryFragment's view-model factory, built from the application component; a
 * non-CategoryFragment instance fails the cast with ClassCastException.
 */
package app.injection;

import category.CategoryFragment;
import dagger.android.AndroidInjector;

public final class ContextMenuInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public ContextMenuInjectorFactory(ApplicationComponent component) {

    this.component = component;

  }

  @Override
  public final void inject(Object instance) {
    ((CategoryFragment) instance).viewModelFactory = ApplicationComponent.createViewModelFactory(component);
  }
}
