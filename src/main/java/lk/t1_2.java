package lk;

import app.provider.ProductDetailMapper;
import dagger.internal.Factory;

/**
 * The product detail banner store: each call builds a ProductDetailMapper.
 */
public final class t1_2 implements Factory {
    @Override
    public Object get() {
        return new ProductDetailMapper();
    }

    public static final class a_2 {
        public static final t1_2 a = new t1_2();
    }
}
