/*
 * Supplies a new ProductSearchPermissionSubcomponentFactory on each get call, built from the
 * product search component's appComponent and self fields. Nothing is cached, so each call yields
 * a distinct factory.
 */
package app.injection;

public final class ProductSearchPermissionSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final ProductSearchActivityComponent productSearchComponent;

  public ProductSearchPermissionSubcomponentFactoryProvider(ProductSearchActivityComponent productSearchComponent) {
    this.productSearchComponent = productSearchComponent;
  }

  @Override
  public final Object get() {
    return new ProductSearchPermissionSubcomponentFactory(productSearchComponent.appComponent, productSearchComponent.self);
  }
}
