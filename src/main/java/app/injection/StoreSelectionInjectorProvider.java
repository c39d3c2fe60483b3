package app.injection;

/**
 * Each get() builds a new StoreSelectionFragment injector factory for the deep-link scope.
 */
public final class StoreSelectionInjectorProvider implements javax.inject.Provider<Object> {

  public final DeepLinkActivityComponent module;

  public StoreSelectionInjectorProvider(DeepLinkActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new StoreSelectionFragmentInjectorFactory(module.appComponent, module.self);
  }
}
