package lk;

import app.productlist.GenderCache;
import dagger.internal.Factory;

/**
 * The gender cache that the product list and detail view models share (the component keeps one).
 */
public final class o0_2 implements Factory {
    @Override
    public Object get() {
        return new GenderCache();
    }

    public static final class a_2 {
        public static final o0_2 a = new o0_2();
    }
}
