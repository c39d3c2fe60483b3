package app.injection;

import app.models.WebPageFragment;
import dagger.android.AndroidInjector;

/**
 * Injects payment configuration, the view-model factory and the cookie handler into
 * WebPageFragment, all from the application graph.
 */
public final class WebPageFragmentMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public WebPageFragmentMembersInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    WebPageFragment target = (WebPageFragment) instance;
    // Both values come from application-level providers, so they can be shared with other screens
    // if those providers are scoped.
    target.paymentCallback = component.paymentStateProvider.get();
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    target.cookieManager = component.deviceInfoProvider.get();
  }
}
