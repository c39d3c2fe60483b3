/*
 * get() allocates a new ResponseMapper(6) on every call; the nested holder keeps one shared
 * instance of this field-less factory.
 */
package lk;

import app.favorite.bridge.ResponseMapper;
import dagger.internal.Factory;

/**
 * The store search store: each call builds the response mapper for the store search result (kind 6).
 */
public final class StoreSearchMapperProvider implements Factory {
    @Override
    public Object get() {
        return new ResponseMapper(6);
    }

    public static final class a_2 {
        public static final StoreSearchMapperProvider a = new StoreSearchMapperProvider();
    }
}
