/*
 * Each get returns a new HomeChildInjectorFactory built from the home subcomponent's appComponent
 * and selfComponent, binding it to that home activity.
 */
package app.injection;

public final class HomeChildInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final HomeActivitySubcomponent provider;

  public HomeChildInjectorFactoryProvider(HomeActivitySubcomponent provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new HomeChildInjectorFactory(provider.appComponent, provider.selfComponent);
  }
}
