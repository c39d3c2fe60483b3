/*
 * Each get returns a new HomeSheetInjectorFactory built from the home subcomponent's appComponent
 * and selfComponent, binding it to that activity.
 */
package app.injection;

public final class HomeSheetInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final HomeActivitySubcomponent module;

  public HomeSheetInjectorFactoryProvider(HomeActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new HomeSheetInjectorFactory(module.appComponent, module.selfComponent);
  }
}
