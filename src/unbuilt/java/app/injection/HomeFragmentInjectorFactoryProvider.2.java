package app.injection;

import javax.inject.Provider;

/**
 * Each get() creates a new HomeFragmentInjectorFactory from the home activity's components.
 */
public final class HomeFragmentInjectorFactoryProvider implements Provider<Object> {
  public final HomeActivitySubcomponent homeActivitySubcomponent;

  public HomeFragmentInjectorFactoryProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
    this.homeActivitySubcomponent = homeActivitySubcomponent;
  }

  @Override
  public Object get() {
    return new HomeFragmentInjectorFactory(
        homeActivitySubcomponent.appComponent,
            homeActivitySubcomponent.selfComponent);
  }
}
