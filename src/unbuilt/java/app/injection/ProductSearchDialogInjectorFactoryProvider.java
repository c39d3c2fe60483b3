/*
 * Returns a fresh ProductSearchDialogInjectorFactory each time get is called, built from the
 * product search component's appComponent and self fields; the Object return type means callers
 * must cast the result.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductSearchDialogInjectorFactoryProvider implements Provider<Object> {
    public final ProductSearchActivityComponent productSearchComponent;

    public ProductSearchDialogInjectorFactoryProvider(
            ProductSearchActivityComponent productSearchComponent) {
        this.productSearchComponent = productSearchComponent;
    }

    @Override
    public final Object get() {
        return new ProductSearchDialogInjectorFactory(productSearchComponent.appComponent, productSearchComponent.self);
    }
}
