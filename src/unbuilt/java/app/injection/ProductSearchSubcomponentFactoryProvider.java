package app.injection;

import javax.inject.Provider;

/**
 * Supplies search subcomponent factories under the product search activity.
 */
public final class ProductSearchSubcomponentFactoryProvider implements Provider<Object> {
  public final ProductSearchActivityComponent component;

  public ProductSearchSubcomponentFactoryProvider(ProductSearchActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // A new factory each call, bound to the search component itself.
    return new ProductSearchSubcomponentFactory(component.appComponent, component.self);
  }
}
