/*
 * A javax.inject.Provider over one DeepLinkActivityComponent: get() passes that component's
 * appComponent and self to each page subcomponent factory it makes, so all of those factories
 * share the same two objects.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Supplies page subcomponent factories under the deep link activity.
 */
public final class DeepLinkPageFactoryProvider implements Provider<Object> {
  public final DeepLinkActivityComponent component;

  public DeepLinkPageFactoryProvider(DeepLinkActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // A new factory per call, bound to the deep link component.
    return new DeepLinkPageSubcomponentFactory(component.appComponent, component.self);
  }
}
