/*
 * Acts as a Provider whose get() passes the held WebViewActivitySubcomponent's appComponent and
 * self to a new repository subcomponent factory.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Returns a new ServiceRepositorySubcomponentFactory on each get().
 */
public final class ServiceRepositoryFactory implements Provider<Object> {
  public final WebViewActivitySubcomponent serviceModule;

  public ServiceRepositoryFactory(WebViewActivitySubcomponent serviceModule) {

    this.serviceModule = serviceModule;

  }

  @Override
  public final Object get() {
    // Declared as Object, so callers must cast the result.
    return new ServiceRepositorySubcomponentFactory(serviceModule.appComponent, serviceModule.self);
  }
}
