/*
 * Populates a ProductListTabFragment opened under the product-search activity graph. Its navigator
 * comes from that graph's searchParams, and analytics, view-model factory, network observer,
 * endpoint and filter manager come from application providers. Both graphs are fixed at
 * construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ranking.ProductListTabFragment;

public final class ProductSearchProductListTabFragmentMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final ProductSearchActivityComponent module;

  public ProductSearchProductListTabFragmentMembersInjector(
      ApplicationComponent component, ProductSearchActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(Object instance) {
    ProductListTabFragment target = (ProductListTabFragment) instance;
    target.navigator = module.searchParams();
    // The analytics-manager field takes the appNavigatorProvider value; the names differ, and this
    // line alone sets the pairing.
    target.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    // networkStateObserver, endpoint and filterManager are filled from providers whose names differ
    // from the field names; the mapping is set by these assignments.
    target.networkStateObserver = component.resourcesProvider.get();
    component.analyticsProvider.get();
    target.endpoint = component.endpointProvider.get();
    target.filterManager = component.productDetailStateProvider.get();
  }
}
