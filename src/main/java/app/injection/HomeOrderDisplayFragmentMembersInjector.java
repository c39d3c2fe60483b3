/*
 * Prepares an OrderDisplayFragment hosted by the home activity. The navigator comes from the home
 * subcomponent, and the view-model factory and the retrofit field come from the application
 * component.
 */
package app.injection;

import app.order.display.OrderDisplayFragment;
import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;

public final class HomeOrderDisplayFragmentMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public HomeOrderDisplayFragmentMembersInjector(
      ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(Object instance) {
    OrderDisplayFragment target = (OrderDisplayFragment) instance;
    // A new DebouncedFlag is made on each injection, so flag state is not shared between
    // fragments.
    target.debouncedFlag = new DebouncedFlag();
    target.navigator = module.createNavigator();
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    target.retrofit = component.analyticsProvider.get();
    component.appNavigatorProvider.get();
  }
}
