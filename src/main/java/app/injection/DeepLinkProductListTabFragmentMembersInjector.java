/*
 * Populates a ProductListTabFragment reached through the deep-link activity graph. Its navigator
 * comes from that graph, while analytics, view-model factory, network observer, endpoint and
 * filter manager come from application providers. Both graphs are fixed at construction and read
 * again on each inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ranking.ProductListTabFragment;

public final class DeepLinkProductListTabFragmentMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent source;

  public DeepLinkProductListTabFragmentMembersInjector(
      ApplicationComponent component, DeepLinkActivityComponent source) {
    this.component = component;
    this.source = source;
  }

  @Override
  public void inject(Object instance) {
    ProductListTabFragment target = (ProductListTabFragment) instance;
    // Here the navigator comes from flexibleUpdateMapper on the deep-link graph, whereas the
    // product-search variant uses searchParams().
    target.navigator = source.flexibleUpdateMapper();
    // The analytics-manager field is filled from appNavigatorProvider; the field and provider
    // names differ, so only this line fixes the pairing.
    target.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    target.networkStateObserver = component.resourcesProvider.get();
    component.analyticsProvider.get();
    target.endpoint = component.endpointProvider.get();
    target.filterManager = component.productDetailStateProvider.get();
  }
}
