package app.injection;

import javax.inject.Provider;

/**
 * Each get() creates a new child injector factory bound to the home activity's selfComponent.
 */
public final class HomeChildInjectorFactoryProvider implements Provider<Object> {
  public final HomeActivitySubcomponent homeActivitySubcomponent;

  public HomeChildInjectorFactoryProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
    this.homeActivitySubcomponent = homeActivitySubcomponent;
  }

  @Override
  public Object get() {
    return new HomeChildInjectorFactory(
        homeActivitySubcomponent.appComponent,
            homeActivitySubcomponent.selfComponent);
  }
}
