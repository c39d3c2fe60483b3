/*
 * A field-less factory whose get() builds a new ProductSearchResultMapper each call; the holder
 * keeps one shared factory instance.
 */
package lk;

import app.search3.ProductSearchResultMapper;
import dagger.internal.Factory;

/**
 * The product search store: each call builds a ProductSearchResultMapper.
 */
public final class ProductSearchResultMapperProvider implements Factory {
    @Override
    public Object get() {
        return new ProductSearchResultMapper();
    }

    public static final class a_2 {
        public static final ProductSearchResultMapperProvider a = new ProductSearchResultMapperProvider();
    }
}
