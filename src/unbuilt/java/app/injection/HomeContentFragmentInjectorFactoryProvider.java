/*
 * Each get() returns a new HomeContentFragmentInjectorFactory, built from the home subcomponent's
 * application component and its selfComponent field.
 */
package app.injection;

public final class HomeContentFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {

  public final HomeActivitySubcomponent module;

  public HomeContentFragmentInjectorFactoryProvider(HomeActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new HomeContentFragmentInjectorFactory(
        module.appComponent,
        module.selfComponent);
  }
}
