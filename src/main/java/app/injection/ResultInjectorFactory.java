/*
 * Injects a WebPageFragment with a payment callback, a view-model factory and a cookie manager,
 * each taken from the application component; ScreenSubcomponentFactory.create returns this
 * injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.models.WebPageFragment;

public final class ResultInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public ResultInjectorFactory(ApplicationComponent component) {

    this.component = component;

  }

  @Override
  public final void inject(Object instance) {
    WebPageFragment fragment = (WebPageFragment) instance;
    fragment.paymentCallback = component.paymentStateProvider.get();
    fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    // cookieManager is read from deviceInfoProvider.
    fragment.cookieManager = component.deviceInfoProvider.get();
  }
}
