/*
 * Fills a ProductListFragment for the deep-link activity. Its helper comes from the deep-link
 * subcomponent's flexibleUpdateMapper(). The view-model factory comes from a static
 * ApplicationComponent helper, and the other fields come from the application component's
 * providers.
 */
package app.injection;

import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;
import ranking.ProductListFragment;

public final class DeepLinkProductListInjector implements AndroidInjector<ProductListFragment> {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent module;

  public DeepLinkProductListInjector(ApplicationComponent component, DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(ProductListFragment instance) {
    instance.helper = module.flexibleUpdateMapper();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    instance.analyticsTracker = component.appNavigatorProvider.get();
    // A new DebouncedFlag is made on each injection, so no two fragments share one.
    instance.doubleClickPreventer = new DebouncedFlag();
    instance.networkStateObserver = component.resourcesProvider.get();
    instance.endpoint = component.endpointProvider.get();
    instance.retrofit = component.analyticsProvider.get();
  }
}
