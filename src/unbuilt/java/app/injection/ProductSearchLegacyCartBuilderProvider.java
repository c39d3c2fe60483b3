/*
 * Each get returns a new CartAccess3_LegacyCartSubcomponentBuilder from the product-search
 * component's appComponent and self fields, read at call time.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductSearchLegacyCartBuilderProvider implements Provider<Object> {
  public final ProductSearchActivityComponent module;

  public ProductSearchLegacyCartBuilderProvider(ProductSearchActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new CartAccess3_LegacyCartSubcomponentBuilder(
        module.appComponent, module.self);
  }
}
