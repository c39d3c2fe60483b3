/*
 * Dagger Factory whose get builds a new OfflineErrorViewModel on every call; the nested holder
 * keeps one shared factory instance.
 */
package ym;

import app.storeselection2.OfflineErrorViewModel;
import dagger.internal.Factory;

/**
 * The view-model factory's entry for OfflineErrorViewModel: each call builds a new one.
 */
public final class OfflineErrorViewModelFactory implements Factory {
    @Override
    public Object get() {
        return new OfflineErrorViewModel();
    }

    public static final class a_2 {
        public static final OfflineErrorViewModelFactory a = new OfflineErrorViewModelFactory();
    }
}
