/*
 * Creates a new ProductSearchPageInjectorFactory on every get call from the stored product search
 * component's appComponent and self fields, read at that moment rather than at construction.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductSearchPageInjectorFactoryProvider implements Provider<Object> {
    public final ProductSearchActivityComponent productSearchComponent;

    public ProductSearchPageInjectorFactoryProvider(
            ProductSearchActivityComponent productSearchComponent) {
        this.productSearchComponent = productSearchComponent;
    }

    @Override
    public final Object get() {
        return new ProductSearchPageInjectorFactory(productSearchComponent.appComponent, productSearchComponent.self);
    }
}
