/*
 * Each get() creates a new factory lambda; its create accepts any object and returns an injector
 * lambda with an empty body, so injecting the store dialog leaves every field as it was.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new StoreDialog injector factory on each get(), bound to the product search component. The
 * screen takes no injected members, so its injector has nothing to set.
 */
public final class StoreDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchActivityComponent productSearchActivityComponent;

    public StoreDialogFactoryProvider(ProductSearchActivityComponent productSearchActivityComponent) {
        this.productSearchActivityComponent = productSearchActivityComponent;
    }

    @Override
    public final Object get() {
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) screen -> { };
    }
}
