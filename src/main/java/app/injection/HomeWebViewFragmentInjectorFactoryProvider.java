/*
 * Each get() returns a new HomeWebViewFragmentInjectorFactory, built from the home subcomponent's
 * application component and its selfComponent field.
 */
package app.injection;

public final class HomeWebViewFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {

  public final HomeActivitySubcomponent module;

  public HomeWebViewFragmentInjectorFactoryProvider(HomeActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new HomeWebViewFragmentInjectorFactory(
        module.appComponent,
        module.selfComponent);
  }
}
