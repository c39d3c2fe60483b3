/*
 * Each get returns a new HomeOverlayInjectorFactory built from the home subcomponent's
 * appComponent and selfComponent, binding it to that home activity.
 */
package app.injection;

public final class HomeOverlayInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final HomeActivitySubcomponent provider;

  public HomeOverlayInjectorFactoryProvider(HomeActivitySubcomponent provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new HomeOverlayInjectorFactory(provider.appComponent, provider.selfComponent);
  }
}
