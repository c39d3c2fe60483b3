/*
 * Each get returns a new HomeStoreSelectionFragmentInjectorFactory built from the home
 * subcomponent's appComponent and selfComponent, tying it to that home activity.
 */
package app.injection;

public final class StoreSelectionFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final HomeActivitySubcomponent module;

  public StoreSelectionFragmentInjectorFactoryProvider(HomeActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new HomeStoreSelectionFragmentInjectorFactory(module.appComponent, module.selfComponent);
  }
}
