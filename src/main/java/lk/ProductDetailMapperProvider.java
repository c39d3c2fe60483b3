/*
 * A stateless factory: get() creates a new ProductDetailMapper every call, and the holder keeps
 * one shared factory.
 */
package lk;

import app.provider.ProductDetailMapper;
import dagger.internal.Factory;

/**
 * The product detail banner store: each call builds a ProductDetailMapper.
 */
public final class ProductDetailMapperProvider implements Factory {
    @Override
    public Object get() {
        return new ProductDetailMapper();
    }

    public static final class a_2 {
        public static final ProductDetailMapperProvider a = new ProductDetailMapperProvider();
    }
}
