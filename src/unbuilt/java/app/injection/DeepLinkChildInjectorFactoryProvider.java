/*
 * Each get returns a new DeepLinkChildInjectorFactory built from the deep-link component's
 * appComponent and self, binding it to that component.
 */
package app.injection;

public final class DeepLinkChildInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final DeepLinkActivityComponent module;

  public DeepLinkChildInjectorFactoryProvider(DeepLinkActivityComponent deepLinkModule) {
    this.module = deepLinkModule;
  }

  @Override
  public final Object get() {
    return new DeepLinkChildInjectorFactory(module.appComponent, module.self);
  }
}
