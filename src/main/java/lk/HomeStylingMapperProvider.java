/*
 * A stateless factory whose get() returns a new HomeStylingMapper each call; the holder keeps one
 * factory instance.
 */
package lk;

import app.provider.HomeStylingMapper;
import dagger.internal.Factory;

/**
 * The home styling store: each call builds a HomeStylingMapper.
 */
public final class HomeStylingMapperProvider implements Factory {
    @Override
    public Object get() {
        return new HomeStylingMapper();
    }

    public static final class a_2 {
        public static final HomeStylingMapperProvider a = new HomeStylingMapperProvider();
    }
}
