/*
 * Builds, per get(), a ClockActivitySubcomponentFactory from the product search component's
 * appComponent and self fields. Nothing is kept, so each call returns a new object sharing those
 * two references.
 */
package app.injection;

/**
 * Supplies a new CategoryListFragment injector factory on each get(), bound to this ProductSearchActivityComponent.
 */
public final class CategoryListFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchActivityComponent productSearchActivityComponent;

    public CategoryListFactoryProvider(ProductSearchActivityComponent productSearchActivityComponent) {
        this.productSearchActivityComponent = productSearchActivityComponent;
    }

    @Override
    public final Object get() {
        return new ClockActivitySubcomponentFactory(productSearchActivityComponent.appComponent, productSearchActivityComponent.self);
    }
}
