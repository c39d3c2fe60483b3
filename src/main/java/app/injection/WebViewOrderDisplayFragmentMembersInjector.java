/*
 * Prepares an OrderDisplayFragment hosted under the web-view activity graph. It matches the home
 * variant except that the navigator comes from newWebViewPresenter on the web-view subcomponent.
 */
package app.injection;

import app.order.display.OrderDisplayFragment;
import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;

public final class WebViewOrderDisplayFragmentMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final WebViewActivitySubcomponent module;

  public WebViewOrderDisplayFragmentMembersInjector(
      ApplicationComponent component, WebViewActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(Object instance) {
    OrderDisplayFragment target = (OrderDisplayFragment) instance;
    // A new DebouncedFlag on each injection keeps the flag separate for each fragment.
    target.debouncedFlag = new DebouncedFlag();
    target.navigator = module.newWebViewPresenter();
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    // The retrofit field is filled from analyticsProvider; only this line fixes that pairing.
    target.retrofit = component.analyticsProvider.get();
    component.appNavigatorProvider.get();
  }
}
