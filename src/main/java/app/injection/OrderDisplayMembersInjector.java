/*
 * Fills OrderDisplayFragment. The helper gives it a new DebouncedFlag, takes its
 * flexibleUpdateMapper from the deep-link component and its view-model factory and retrofit field
 * from the application component, and reads the app-navigator provider.
 */
package app.injection;

import app.order.display.OrderDisplayFragment;
import app.settings.DebouncedFlag;
import analytics.AnalyticsTracker2;
import dagger.android.AndroidInjector;

public final class OrderDisplayMembersInjector implements AndroidInjector {

  public final ApplicationComponent component;

  public final DeepLinkActivityComponent module;

  public OrderDisplayMembersInjector(ApplicationComponent component, DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(Object object) {
    // The cast throws ClassCastException for any type other than OrderDisplayFragment.
    injectOrderDisplayFragment((OrderDisplayFragment) object);
  }

  private OrderDisplayFragment injectOrderDisplayFragment(OrderDisplayFragment instance) {
    // A new flag is made on each injection, so it is never shared between fragments.
    instance.debouncedFlag = new DebouncedFlag();
    // This is the only value that comes from the deep-link component, and it is called once per
    // injection.
    instance.flexibleUpdateMapper = module.flexibleUpdateMapper();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    instance.retrofit = component.analyticsProvider.get();
    // Resolved from the provider but not kept.
    AnalyticsTracker2 unused = component.appNavigatorProvider.get();
    return instance;
  }
}
