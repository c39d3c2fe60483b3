/*
 * Each get call returns a new HomeSubcomponentFactory built from the HomeActivitySubcomponent's
 * appComponent and selfComponent fields, tying every factory to that subcomponent.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeSubcomponentFactoryProvider implements Provider<Object> {
  public final HomeActivitySubcomponent homeActivitySubcomponent;

  public HomeSubcomponentFactoryProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
    this.homeActivitySubcomponent = homeActivitySubcomponent;
  }

  @Override
  public Object get() {
    return new HomeSubcomponentFactory(
        homeActivitySubcomponent.appComponent,
            homeActivitySubcomponent.selfComponent);
  }
}
