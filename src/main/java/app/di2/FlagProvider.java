/*
 * Each get() yields a new EntityMapper constructed with argument 21; InstanceHolder holds the
 * single shared factory.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class FlagProvider implements Factory {

    @Override
    public final Object get() {
        return new EntityMapper(21);
    }

    public static final class InstanceHolder {
        public static final FlagProvider INSTANCE = new FlagProvider();
    }
}
