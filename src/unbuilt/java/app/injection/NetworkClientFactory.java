/*
 * Acts as a Provider whose get() passes the held DeepLinkActivityComponent's appComponent and self
 * to the new factory.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Returns a new NetworkClientSubcomponentFactory on every get().
 */
public final class NetworkClientFactory implements Provider<Object> {
  public final DeepLinkActivityComponent networkModule;

  public NetworkClientFactory(DeepLinkActivityComponent networkModule) {

    this.networkModule = networkModule;

  }

  @Override
  public final Object get() {
    // The component's fields are read at each call, not at construction.
    return new NetworkClientSubcomponentFactory(networkModule.appComponent, networkModule.self);
  }
}
