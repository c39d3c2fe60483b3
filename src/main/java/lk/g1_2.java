package lk;

import app.provider.HomeStylingMapper;
import dagger.internal.Factory;

/**
 * The home styling store: each call builds a HomeStylingMapper.
 */
public final class g1_2 implements Factory {
    @Override
    public Object get() {
        return new HomeStylingMapper();
    }

    public static final class a_2 {
        public static final g1_2 a = new g1_2();
    }
}
