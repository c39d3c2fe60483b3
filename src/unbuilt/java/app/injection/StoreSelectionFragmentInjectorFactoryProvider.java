package app.injection;

/**
 * Supplies a new StoreSelectionFragment injector factory per get, scoped to this home
 * subcomponent.
 */
public final class StoreSelectionFragmentInjectorFactoryProvider implements es.a_2<Object> {
  public final HomeActivitySubcomponent module;

  public StoreSelectionFragmentInjectorFactoryProvider(HomeActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new HomeStoreSelectionFragmentInjectorFactory(module.appComponent, module.selfComponent);
  }
}
