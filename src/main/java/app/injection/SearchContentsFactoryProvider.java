/*
 * Hands out a fresh SearchContentsInjectorFactory on each get() call, built from the deep-link
 * component's appComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class SearchContentsFactoryProvider implements Provider<Object> {
  public final DeepLinkActivityComponent component;

  public SearchContentsFactoryProvider(DeepLinkActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new SearchContentsInjectorFactory(component.appComponent, component.self);
  }
}
