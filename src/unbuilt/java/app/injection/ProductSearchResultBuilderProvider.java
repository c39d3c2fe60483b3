/*
 * Each get returns a new ProductSearchResultSubcomponentBuilder from the product-search
 * component's appComponent and self fields; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductSearchResultBuilderProvider implements Provider<Object> {
  public final ProductSearchActivityComponent module;

  public ProductSearchResultBuilderProvider(ProductSearchActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new ProductSearchResultSubcomponentBuilder(
        module.appComponent, module.self);
  }
}
