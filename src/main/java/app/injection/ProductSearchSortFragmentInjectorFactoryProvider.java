/*
 * Supplies a new ProductSearchSortFragmentInjectorFactory on each get call, reading appComponent
 * and self from the stored product search component every time, so the factory reflects those
 * fields as they stand at that call.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductSearchSortFragmentInjectorFactoryProvider implements Provider<Object> {
    public final ProductSearchActivityComponent productSearchComponent;

    public ProductSearchSortFragmentInjectorFactoryProvider(
            ProductSearchActivityComponent productSearchComponent) {
        this.productSearchComponent = productSearchComponent;
    }

    @Override
    public final Object get() {
        return new ProductSearchSortFragmentInjectorFactory(productSearchComponent.appComponent, productSearchComponent.self);
    }
}
