/*
 * A stateless factory: every get() returns a new ResponseMapper(10), and the holder keeps one
 * shared factory instance.
 */
package lk;

import app.favorite.bridge.ResponseMapper;
import dagger.internal.Factory;

/**
 * The store detail store: each call builds the response mapper for one store (kind 10).
 */
public final class StoreDetailMapperProvider implements Factory {
    @Override
    public Object get() {
        return new ResponseMapper(10);
    }

    public static final class a_2 {
        public static final StoreDetailMapperProvider a = new StoreDetailMapperProvider();
    }
}
