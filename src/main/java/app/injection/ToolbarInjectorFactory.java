/*
 * Injects a StoreSelectionFragment with a view-model factory built from the application component;
 * that is the only field assigned.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.storeselection2.StoreSelectionFragment;

public final class ToolbarInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public ToolbarInjectorFactory(ApplicationComponent component) {

    this.component = component;

  }

  @Override
  public final void inject(Object instance) {
    // A non-StoreSelectionFragment throws ClassCastException here, before the view-model factory
    // or the analytics provider is touched.
    StoreSelectionFragment fragment = (StoreSelectionFragment) instance;
    fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    // The analytics tracker is resolved but not stored on this fragment.
    component.appNavigatorProvider.get();
  }
}
