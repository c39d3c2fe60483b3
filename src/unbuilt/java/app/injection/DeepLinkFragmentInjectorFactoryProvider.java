/*
 * Each get call creates a new DeepLinkFragmentInjectorFactory from the DeepLinkActivityComponent's
 * appComponent and self fields, so every factory returned is bound to that activity component.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkFragmentInjectorFactoryProvider implements Provider<Object> {
  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public DeepLinkFragmentInjectorFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public Object get() {
    return new DeepLinkFragmentInjectorFactory(
        deepLinkActivityComponent.appComponent,
            deepLinkActivityComponent.self);
  }
}
