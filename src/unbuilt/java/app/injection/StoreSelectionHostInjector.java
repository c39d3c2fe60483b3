/*
 * Injects a StoreSelectionHostFragment using only the application component; its view-model
 * factory is built by the static createViewModelFactory helper.
 */
package app.injection;

import analytics.AnalyticsTracker2;
import storeselection.StoreSelectionHostFragment;
import dagger.android.AndroidInjector;

public final class StoreSelectionHostInjector implements AndroidInjector<StoreSelectionHostFragment> {
  public final ApplicationComponent component;

  public StoreSelectionHostInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(StoreSelectionHostFragment instance) {
    // The helper is called on every injection, so each fragment gets whatever it returns at that
    // moment.
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    AnalyticsTracker2 _firebaseAnalyticsManager = component.appNavigatorProvider.get();
  }
}
