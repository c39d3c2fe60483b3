/*
 * Builds a new filter view model on every get call and never caches one.
 */
package pm;

import app.favorite.bridge.FilterViewModel;
import dagger.internal.Factory;

/**
 * The view-model factory's entry for FilterViewModel (one a filter section): each call builds a new one.
 */
public final class FilterViewModelFactory implements Factory {
    @Override
    public Object get() {
        return new FilterViewModel();
    }

    /**
     * Holds one shared factory, created when this holder class is first used.
     */
    public static final class a_2 {
        public static final FilterViewModelFactory a = new FilterViewModelFactory();
    }
}
