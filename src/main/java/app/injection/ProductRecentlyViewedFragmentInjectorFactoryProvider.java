/*
 * Builds a new ProductRecentlyViewedFragmentInjectorFactory on each get, reading appComponent and
 * selfComponent from the home subcomponent when get runs rather than at construction.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductRecentlyViewedFragmentInjectorFactoryProvider implements Provider<Object> {
  public final HomeActivitySubcomponent module;

  public ProductRecentlyViewedFragmentInjectorFactoryProvider(HomeActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new ProductRecentlyViewedFragmentInjectorFactory(
        module.appComponent, module.selfComponent);
  }
}
