/*
 * Supplies, on each get(), a new NetworkRequestSubcomponentFactory bound to the deep-link
 * component's appComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class NetworkSocketFactory implements Provider<Object> {
  public final DeepLinkActivityComponent networkModule;

  public NetworkSocketFactory(DeepLinkActivityComponent networkModule) {

    this.networkModule = networkModule;

  }

  @Override
  public final Object get() {
    return new NetworkRequestSubcomponentFactory(networkModule.appComponent, networkModule.self);
  }
}
