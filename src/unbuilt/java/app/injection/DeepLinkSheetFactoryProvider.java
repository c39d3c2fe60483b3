/*
 * Returns a new DeepLinkSheetSubcomponentFactory on every get() call, wired with the deep-link
 * component's appComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkSheetFactoryProvider implements Provider<Object> {
  public final DeepLinkActivityComponent component;

  public DeepLinkSheetFactoryProvider(DeepLinkActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new DeepLinkSheetSubcomponentFactory(component.appComponent, component.self);
  }
}
