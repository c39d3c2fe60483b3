package app.injection;

import javax.inject.Provider;

/**
 * Each get() returns a new factory bound to the home activity's subcomponent through
 * selfComponent.
 */
public final class HomeWebViewFragmentInjectorFactoryProvider implements Provider<Object> {
  public final HomeActivitySubcomponent homeActivitySubcomponent;

  public HomeWebViewFragmentInjectorFactoryProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
    this.homeActivitySubcomponent = homeActivitySubcomponent;
  }

  @Override
  public Object get() {
    return new HomeWebViewFragmentInjectorFactory(
        homeActivitySubcomponent.appComponent,
            homeActivitySubcomponent.selfComponent);
  }
}
