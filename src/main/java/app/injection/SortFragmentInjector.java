/*
 * Sets only a SortFragment's view-model factory, built by the application component's
 * createViewModelFactory on each inject; a non-SortFragment argument throws ClassCastException.
 */
package app.injection;

import dagger.android.AndroidInjector;
import io.SortFragment;

public final class SortFragmentInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public SortFragmentInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object parameter) {
    ((SortFragment) parameter).viewModelFactory = ApplicationComponent.createViewModelFactory(component);
  }
}
