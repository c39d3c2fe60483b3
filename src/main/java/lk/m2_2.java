package lk;

import app.favorite.bridge.ResponseMapper;
import dagger.internal.Factory;

/**
 * The store search store: each call builds the response mapper for the store search result (kind 6).
 */
public final class m2_2 implements Factory {
    @Override
    public Object get() {
        return new ResponseMapper(6);
    }

    public static final class a_2 {
        public static final m2_2 a = new m2_2();
    }
}
