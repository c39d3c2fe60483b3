/*
 * Fills a StoreSelectionFragment with a navigator created by the home-activity subcomponent. From
 * the application component it takes the appNavigatorProvider value, a view-model factory and the
 * resourcesProvider value. It also adds a newly constructed DebouncedFlag.
 */
package app.injection;

import app.settings.DebouncedFlag;
import app.settings.UiState;
import app.storeselection2.StoreSelectionFragment;
import dagger.android.AndroidInjector;

public final class StoreSelectionInjector implements AndroidInjector<StoreSelectionFragment> {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public StoreSelectionInjector(ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(StoreSelectionFragment instance) {
    // The navigator comes from the activity subcomponent, so it belongs to the hosting home
    // activity's graph rather than the application's.
    instance.navigator = module.createNavigator();
    instance.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    app.settings.FeatureFlagsConfiguration uiState = component.analyticsProvider.get();
    instance.networkStateObserver = component.resourcesProvider.get();
    // Constructed per injection, so flags are never shared between fragments.
    instance.doubleClickPreventer = new DebouncedFlag();
  }
}
