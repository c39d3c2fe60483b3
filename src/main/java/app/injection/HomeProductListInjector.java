/*
 * Fills seven fields of a ProductListFragment hosted by the home activity; only helper comes from
 * the home subcomponent, the debounce flag is created here, and the rest come from the application
 * graph.
 */
package app.injection;

import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;
import ranking.ProductListFragment;

/**
 * Fills the product list fragment when shown under the home activity.
 */
public final class HomeProductListInjector implements AndroidInjector<ProductListFragment> {
  public final ApplicationComponent component;
  public final HomeActivitySubcomponent module;

  public HomeProductListInjector(ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(ProductListFragment instance) {
    // helper receives the result of the home subcomponent's createNavigator(), the only
    // activity-bound value.
    instance.helper = module.createNavigator();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    instance.analyticsTracker = component.appNavigatorProvider.get();
    // A new DebouncedFlag per injection, so two list fragments never share it.
    instance.doubleClickPreventer = new DebouncedFlag();
    instance.networkStateObserver = component.resourcesProvider.get();
    instance.endpoint = component.endpointProvider.get();
    instance.retrofit = component.analyticsProvider.get();
  }
}
