/*
 * Each get returns a new ProductSearchOverlayInjectorFactory built from the product-search
 * component's appComponent and self, binding it to that product-search component.
 */
package app.injection;

public final class ProductSearchOverlayInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final ProductSearchActivityComponent module;

  public ProductSearchOverlayInjectorFactoryProvider(ProductSearchActivityComponent webViewModule) {
    this.module = webViewModule;
  }

  @Override
  public final Object get() {
    return new ProductSearchOverlayInjectorFactory(module.appComponent, module.self);
  }
}
