/*
 * get() builds a new ResponseMapper(11) on every call; the nested holder keeps one shared instance
 * of this stateless factory.
 */
package lk;

import app.favorite.bridge.ResponseMapper;
import dagger.internal.Factory;

/**
 * The store area store: each call builds the response mapper for the store area result (kind 11).
 */
public final class StoreAreaMapperProvider implements Factory {
    @Override
    public Object get() {
        return new ResponseMapper(11);
    }

    public static final class a_2 {
        public static final StoreAreaMapperProvider a = new StoreAreaMapperProvider();
    }
}
