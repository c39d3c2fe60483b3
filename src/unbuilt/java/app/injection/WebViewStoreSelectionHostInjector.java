/*
 * Injects a StoreSelectionHostFragment the same way as StoreSelectionHostInjector: only the
 * application component is used, and it supplies the view-model factory.
 */
package app.injection;

import analytics.AnalyticsTracker2;
import storeselection.StoreSelectionHostFragment;
import dagger.android.AndroidInjector;

public final class WebViewStoreSelectionHostInjector implements AndroidInjector<StoreSelectionHostFragment> {
  public final ApplicationComponent component;

  public WebViewStoreSelectionHostInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(StoreSelectionHostFragment instance) {
    // The static helper runs on every injection; no factory is cached in this injector.
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    AnalyticsTracker2 _firebaseAnalyticsManager = component.appNavigatorProvider.get();
  }
}
