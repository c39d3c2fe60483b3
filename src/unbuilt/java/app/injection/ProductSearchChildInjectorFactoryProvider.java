/*
 * Each get returns a new ProductSearchChildInjectorFactory built from the product-search
 * component's appComponent and self, binding it to that component.
 */
package app.injection;

public final class ProductSearchChildInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final ProductSearchActivityComponent provider;

  public ProductSearchChildInjectorFactoryProvider(ProductSearchActivityComponent provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new ProductSearchChildInjectorFactory(provider.appComponent, provider.self);
  }
}
