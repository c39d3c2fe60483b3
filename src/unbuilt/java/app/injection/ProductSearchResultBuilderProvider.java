package app.injection;

import es.a_2;

/**
 * Each get() call returns a new search-result subcomponent builder under the product-search
 * activity graph.
 */
public final class ProductSearchResultBuilderProvider implements a_2<Object> {
  public final ProductSearchActivityComponent module;

  public ProductSearchResultBuilderProvider(ProductSearchActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new ProductSearchResultSubcomponentBuilder(
        module.appComponent, module.productSearchActivityComponent);
  }
}
