/*
 * On each get(), builds a ProductSearchCategoryContentInjectorFactory from the product search
 * component's appComponent and self fields. No instance is reused, so every caller holds its own
 * factory over the same shared components.
 */
package app.injection;

/**
 * Supplies a new CategoryContentFragment injector factory on each get(), bound to this ProductSearchActivityComponent.
 */
public final class CategoryContentFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchActivityComponent productSearchActivityComponent;

    public CategoryContentFactoryProvider(ProductSearchActivityComponent productSearchActivityComponent) {
        this.productSearchActivityComponent = productSearchActivityComponent;
    }

    @Override
    public final Object get() {
        return new ProductSearchCategoryContentInjectorFactory(productSearchActivityComponent.appComponent, productSearchActivityComponent.self);
    }
}
