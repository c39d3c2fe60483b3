/*
 * Builds a fresh DeepLinkPageSubcomponentFactory on each get() call from the deep-link component's
 * appComponent and self fields; nothing is kept between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkPageSubcomponentFactoryProvider implements Provider<Object> {
  public final DeepLinkActivityComponent component;

  public DeepLinkPageSubcomponentFactoryProvider(DeepLinkActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new DeepLinkPageSubcomponentFactory(component.appComponent, component.self);
  }
}
