/*
 * Acts as a Provider whose get() passes the held DeepLinkActivityComponent's appComponent and self
 * to a new interceptor injector factory.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Returns a new NetworkInterceptorInjectorFactory on each get().
 */
public final class NetworkHeaderFactory implements Provider<Object> {
  public final DeepLinkActivityComponent networkModule;

  public NetworkHeaderFactory(DeepLinkActivityComponent networkModule) {

    this.networkModule = networkModule;

  }

  @Override
  public final Object get() {
    // Declared as Object, so callers must cast the result.
    return new NetworkInterceptorInjectorFactory(networkModule.appComponent, networkModule.self);
  }
}
