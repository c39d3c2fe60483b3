/*
 * Dagger factory giving a new EntityMapper with the argument 13 per get(); it differs from the
 * other EntityMapper factories only in that argument.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class ErrorMapperProvider implements Factory {
    @Override
    public final Object get() {
        return new EntityMapper(13);
    }

    public static final class Holder {
        public static final ErrorMapperProvider INSTANCE = new ErrorMapperProvider();
    }
}
