/*
 * Each get call builds a new StoreFilterDialogInjectorFactory from the HomeActivitySubcomponent's
 * appComponent and selfComponent fields. Every factory it hands out is therefore bound to that
 * home-activity subcomponent.
 */
package app.injection;

import javax.inject.Provider;

public final class StoreFilterDialogInjectorFactoryProvider implements Provider<Object> {
  public final HomeActivitySubcomponent homeActivitySubcomponent;

  public StoreFilterDialogInjectorFactoryProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
    this.homeActivitySubcomponent = homeActivitySubcomponent;
  }

  @Override
  public Object get() {
    return new StoreFilterDialogInjectorFactory(
        homeActivitySubcomponent.appComponent,
            homeActivitySubcomponent.selfComponent);
  }
}
