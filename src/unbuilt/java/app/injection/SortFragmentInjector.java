package app.injection;

import dagger.android.AndroidInjector;
import io.SortFragment;

/**
 * Injects only the view model factory into a SortFragment.
 */
public final class SortFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public SortFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object parameter) {
    ((SortFragment) parameter).viewModelFactory = AppComponent.viewModelFactory(component);
  }
}
