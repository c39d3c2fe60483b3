package app.injection;

/**
 * Each get() builds a new StoreSelectionFragmentInjector for the deep-link scope.
 */
public final class StoreSelectionInjectorProvider implements javax.inject.Provider<Object> {

  public final DeepLinkActivityComponent module;

  public StoreSelectionInjectorProvider(DeepLinkActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new StoreSelectionFragmentInjector(module.appComponent, module.self);
  }
}
