/*
 * Fills a ProductListFragment opened from product search. It sets the same fields as
 * DeepLinkProductListInjector, except that helper comes from the search activity component's
 * searchParams().
 */
package app.injection;

import dagger.android.AndroidInjector;
import ranking.ProductListFragment;
import app.settings.DebouncedFlag;

public final class SearchProductListInjector implements AndroidInjector<ProductListFragment> {
  public final ApplicationComponent component;

  public final ProductSearchActivityComponent module;

  public SearchProductListInjector(ApplicationComponent component, ProductSearchActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(ProductListFragment instance) {
    // helper is the only field drawn from the activity component; the remaining fields come from
    // the application component.
    instance.helper = module.searchParams();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    instance.analyticsTracker = component.appNavigatorProvider.get();
    // A new DebouncedFlag on each injection keeps each fragment's flag separate.
    instance.doubleClickPreventer = new DebouncedFlag();
    instance.networkStateObserver = component.resourcesProvider.get();
    instance.endpoint = component.endpointProvider.get();
    instance.retrofit = component.analyticsProvider.get();
  }
}
