/*
 * The factory lambda skips any cast or null check on the fragment and returns a new
 * ResultsInjector per create(), built from the product search component's appComponent and self
 * fields as they are at that create() call.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new ResultsFragment injector factory on each get(), bound to this ProductSearchActivityComponent.
 */
public final class ResultsFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchActivityComponent productSearchActivityComponent;

    public ResultsFragmentFactoryProvider(ProductSearchActivityComponent productSearchActivityComponent) {
        this.productSearchActivityComponent = productSearchActivityComponent;
    }

    @Override
    public final Object get() {
        return (AndroidInjector.Factory<Object>) instance -> new ResultsInjector(productSearchActivityComponent.appComponent, productSearchActivityComponent.self);
    }
}
