/*
 * Holds no state. get() creates a new ResponseMapper(12) each call, and the nested holder keeps a
 * single shared instance of this factory.
 */
package lk;

import app.favorite.bridge.ResponseMapper;
import dagger.internal.Factory;

/**
 * The store list store: each call builds the response mapper for the store list response (kind 12; kind 13 is the stock list).
 */
public final class StoreListMapperProvider implements Factory {
    @Override
    public Object get() {
        return new ResponseMapper(12);
    }

    public static final class a_2 {
        public static final StoreListMapperProvider a = new StoreListMapperProvider();
    }
}
