/*
 * Supplies a new CardRegistrationInjectorFactory on each get(), built from the deep-link
 * component's application component and its self reference.
 */
package app.injection;

public final class BackInStockProviderFactoryProvider implements javax.inject.Provider<Object> {

  public final DeepLinkActivityComponent module;

  public BackInStockProviderFactoryProvider(DeepLinkActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new CardRegistrationInjectorFactory(module.appComponent, module.self);
  }
}
