/*
 * Supplies, on each get(), a new ServiceSubcomponentFactory bound to the web-view activity
 * component's appComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class ServiceProviderFactory2 implements Provider<Object> {
  public final WebViewActivitySubcomponent serviceModule;

  public ServiceProviderFactory2(WebViewActivitySubcomponent serviceModule) {

    this.serviceModule = serviceModule;

  }

  @Override
  public final Object get() {
    return new ServiceSubcomponentFactory(serviceModule.appComponent, serviceModule.self);
  }
}
