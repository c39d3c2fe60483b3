/*
 * On each get, builds a new ProductSearchProductSearchFragmentInjectorFactory from the
 * ProductSearchActivityComponent's appComponent and self fields. The resulting factory is tied to
 * that activity component and returned typed as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductSearchFragmentInjectorFactoryProvider implements Provider<Object> {
  public final ProductSearchActivityComponent productSearchActivityComponent;

  public ProductSearchFragmentInjectorFactoryProvider(ProductSearchActivityComponent productSearchActivityComponent) {
    this.productSearchActivityComponent = productSearchActivityComponent;
  }

  @Override
  public Object get() {
    return new ProductSearchProductSearchFragmentInjectorFactory(
        productSearchActivityComponent.appComponent,
            productSearchActivityComponent.self);
  }
}
