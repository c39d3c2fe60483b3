/*
 * Returns a new ProductSearchProductSearchFragmentInjectorFactory on each get() call, built from
 * the product-search activity component's appComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductSearchFragmentFactoryProvider implements Provider<Object> {
  public final ProductSearchActivityComponent component;

  public ProductSearchFragmentFactoryProvider(ProductSearchActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ProductSearchProductSearchFragmentInjectorFactory(component.appComponent, component.self);
  }
}
