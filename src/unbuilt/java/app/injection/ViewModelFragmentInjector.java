package app.injection;

import dagger.android.AndroidInjector;
import viewmodel.ViewModelFragment;

/**
 * Injects only the view model factory into a ViewModelFragment.
 */
public final class ViewModelFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public ViewModelFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object parameter) {
    ((ViewModelFragment) parameter).viewModelFactory = AppComponent.viewModelFactory(component);
  }
}
