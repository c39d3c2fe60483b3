/*
 * Dagger Factory whose get builds a new StoreListEventViewModel on every call; the nested holder
 * keeps one shared factory instance.
 */
package ym;

import app.storelist.ui.StoreListEventViewModel;
import dagger.internal.Factory;

/**
 * The view-model factory's entry for StoreListEventViewModel: each call builds a new one.
 */
public final class StoreListEventViewModelFactory implements Factory {
    @Override
    public Object get() {
        return new StoreListEventViewModel();
    }

    public static final class a_2 {
        public static final StoreListEventViewModelFactory a = new StoreListEventViewModelFactory();
    }
}
