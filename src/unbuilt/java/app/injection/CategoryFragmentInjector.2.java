package app.injection;

import category.CategoryFragment;
import dagger.android.AndroidInjector;

/**
 * Injects only the view model factory into a CategoryFragment.
 */
public final class CategoryFragmentInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public CategoryFragmentInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object parameter) {
    ((CategoryFragment) parameter).viewModelFactory = ApplicationComponent.createViewModelFactory(component);
  }
}
