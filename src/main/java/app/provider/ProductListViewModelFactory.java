/*
 * A Dagger factory whose get returns a new ProductListViewModel on every call; Holder provides one
 * shared factory instance.
 */
package app.provider;

import dagger.internal.Factory;

public final class ProductListViewModelFactory implements Factory {

    public static final class Holder {
        public static final ProductListViewModelFactory INSTANCE = new ProductListViewModelFactory();
    }

    @Override
    public final Object get() {
        return new ProductListViewModel();
    }
}
