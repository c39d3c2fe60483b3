/*
 * Hands out, through javax.inject.Provider, an injector factory typed as a plain Object, so
 * callers must cast the result back to AndroidInjector.Factory. A new lambda pair is made on every
 * get().
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new BrowseDialog injector factory on each get(), bound to the product search component. The
 * screen takes no injected members, so its injector has nothing to set.
 */
public final class BrowseDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchActivityComponent productSearchActivityComponent;

    public BrowseDialogFactoryProvider(ProductSearchActivityComponent productSearchActivityComponent) {
        this.productSearchActivityComponent = productSearchActivityComponent;
    }

    @Override
    public final Object get() {
        // create() discards its argument and inject() never touches the screen, so neither lambda
        // checks for null or for the screen's type.
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) screen -> { };
    }
}
