/*
 * Hands out a new DeepLinkChildSubcomponentFactory on every get() call, built from the deep-link
 * component's appComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkChildFactoryProvider implements Provider<Object> {
  public final DeepLinkActivityComponent component;

  public DeepLinkChildFactoryProvider(DeepLinkActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new DeepLinkChildSubcomponentFactory(component.appComponent, component.self);
  }
}
