/*
 * Supplies a PresenterInjectorFactory built from the deep-link component's own appComponent and
 * self fields, so the factory gets the same application component the deep-link component holds.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Returns a new PresenterInjectorFactory on every get().
 */
public final class NetworkCacheFactory implements Provider<Object> {
  public final DeepLinkActivityComponent networkModule;

  public NetworkCacheFactory(DeepLinkActivityComponent networkModule) {

    this.networkModule = networkModule;

  }

  @Override
  public final Object get() {
    return new PresenterInjectorFactory(networkModule.appComponent, networkModule.self);
  }
}
