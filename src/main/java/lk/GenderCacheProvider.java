/*
 * get() creates a new GenderCache on every call; the holder class keeps one shared instance of
 * this stateless factory.
 */
package lk;

import app.productlist.GenderCache;
import dagger.internal.Factory;

/**
 * The gender cache that the product list and detail view models share (the component keeps one).
 */
public final class GenderCacheProvider implements Factory {
    @Override
    public Object get() {
        return new GenderCache();
    }

    public static final class a_2 {
        public static final GenderCacheProvider a = new GenderCacheProvider();
    }
}
