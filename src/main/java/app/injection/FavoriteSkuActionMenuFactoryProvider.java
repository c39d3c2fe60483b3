/*
 * Returns, on each get() call, a new DeepLinkFavoriteSkuActionMenuInjectorFactory wired with the
 * deep-link component's appComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class FavoriteSkuActionMenuFactoryProvider implements Provider<Object> {
  public final DeepLinkActivityComponent component;

  public FavoriteSkuActionMenuFactoryProvider(DeepLinkActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new DeepLinkFavoriteSkuActionMenuInjectorFactory(component.appComponent, component.self);
  }
}
