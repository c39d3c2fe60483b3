/*
 * get() returns a lambda factory whose create() ignores the dialog it receives and returns a
 * CardListInjector built only from the product search component's appComponent, read at each
 * create() call rather than when get() ran.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new RemovePaymentMethodDialog injector factory on each get(), bound to this ProductSearchActivityComponent.
 */
public final class RemovePaymentMethodFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchActivityComponent productSearchActivityComponent;

    public RemovePaymentMethodFactoryProvider(ProductSearchActivityComponent productSearchActivityComponent) {
        this.productSearchActivityComponent = productSearchActivityComponent;
    }

    @Override
    public final Object get() {
        return (AndroidInjector.Factory<Object>) instance -> new CardListInjector(productSearchActivityComponent.appComponent);
    }
}
