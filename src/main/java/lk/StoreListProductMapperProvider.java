/*
 * A field-less factory: each get() builds a new ResponseMapper(14), and the nested holder keeps
 * one instance of the factory for shared use.
 */
package lk;

import app.favorite.bridge.ResponseMapper;
import dagger.internal.Factory;

/**
 * The store-list product store: each call builds the response mapper that turns a ProductResult into a store-list product (kind 14).
 */
public final class StoreListProductMapperProvider implements Factory {
    @Override
    public Object get() {
        return new ResponseMapper(14);
    }

    public static final class a_2 {
        public static final StoreListProductMapperProvider a = new StoreListProductMapperProvider();
    }
}
