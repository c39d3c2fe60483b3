/*
 * Dagger factory that creates a new EntityMapper with the argument 14 per get(), reached through
 * the Holder singleton.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class DataMapperProvider implements Factory {
    @Override
    public final Object get() {
        return new EntityMapper(14);
    }

    public static final class Holder {
        public static final DataMapperProvider INSTANCE = new DataMapperProvider();
    }
}
