/*
 * Each get call builds a new NetworkServiceSubcomponentFactory from the
 * DeepLinkActivityComponent's appComponent and self fields. Every factory it hands out is
 * therefore bound to that one activity component.
 */
package app.injection;

import javax.inject.Provider;

public final class NetworkServiceSubcomponentFactoryProvider implements Provider<Object> {
  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public NetworkServiceSubcomponentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public Object get() {
    return new NetworkServiceSubcomponentFactory(
        deepLinkActivityComponent.appComponent,
            deepLinkActivityComponent.self);
  }
}
