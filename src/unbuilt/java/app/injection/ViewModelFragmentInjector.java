/*
 * Sets a fragment's view model factory from the application component; any argument that is not a
 * ViewModelFragment fails the cast with ClassCastException.
 */
package app.injection;

import dagger.android.AndroidInjector;
import viewmodel.ViewModelFragment;

/**
 * Injects only the view model factory into a ViewModelFragment.
 */
public final class ViewModelFragmentInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public ViewModelFragmentInjector(ApplicationComponent component) {
    this.component = component;
  }

  /**
   * Overwrites any factory the fragment already holds with the one the component's static helper
   * returns.
   */
  @Override
  public final void inject(Object parameter) {
    ((ViewModelFragment) parameter).viewModelFactory = ApplicationComponent.createViewModelFactory(component);
  }
}
