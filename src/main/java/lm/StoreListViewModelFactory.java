/*
 * A field-less Dagger factory: get() returns a new StoreListViewModel each call, and the nested
 * holder keeps one shared instance of this factory.
 */
package lm;

import app.storelist.ui.StoreListViewModel;
import dagger.internal.Factory;

/**
 * The view-model factory's entry for StoreListViewModel: each call builds a new one.
 */
public final class StoreListViewModelFactory implements Factory {
    @Override
    public Object get() {
        return new StoreListViewModel();
    }

    public static final class a_2 {
        public static final StoreListViewModelFactory a = new StoreListViewModelFactory();
    }
}
