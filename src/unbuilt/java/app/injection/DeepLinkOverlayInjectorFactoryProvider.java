/*
 * Each get returns a new DeepLinkOverlayInjectorFactory built from the deep-link component's
 * appComponent and self, binding it to that deep-link component.
 */
package app.injection;

public final class DeepLinkOverlayInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final DeepLinkActivityComponent module;

  public DeepLinkOverlayInjectorFactoryProvider(DeepLinkActivityComponent deepLinkModule) {
    this.module = deepLinkModule;
  }

  @Override
  public final Object get() {
    return new DeepLinkOverlayInjectorFactory(module.appComponent, module.self);
  }
}
