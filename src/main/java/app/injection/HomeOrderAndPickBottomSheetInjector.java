/*
 * Fills an OrderAndPickBottomSheet with a view-model factory, its own DebouncedFlag and a
 * navigator from the home subcomponent; it holds no per-sheet state, so the matching factory can
 * hand out one per create call.
 */
package app.injection;

import analytics.AnalyticsTracker2;
import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;
import catalogue.ui.dialog.OrderAndPickBottomSheet;

/**
 * Injects OrderAndPickBottomSheet, taking its navigator from the home subcomponent.
 */
public final class HomeOrderAndPickBottomSheetInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public HomeOrderAndPickBottomSheetInjector(ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public final void inject(Object parameter) {
    // An argument of another type throws ClassCastException here, before any field is set.
    OrderAndPickBottomSheet instance = (OrderAndPickBottomSheet) parameter;
    ApplicationComponent appComponent = component;
    // Called on every injection through the static helper, not fetched from a provider.
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    // Each injection gets its own DebouncedFlag, so no state is shared between sheets.
    instance.doubleClickPreventer = new DebouncedFlag();
    // The navigator comes from module, the home subcomponent, not from the application graph.
    instance.navigator = module.createNavigator();
    // Fetched but never stored; only the provider call takes effect.
    AnalyticsTracker2 analyticsManager = appComponent.appNavigatorProvider.get();
  }
}
