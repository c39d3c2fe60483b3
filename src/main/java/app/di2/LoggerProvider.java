/*
 * Each get() builds a new EntityMapper with argument 29, served through one shared factory
 * INSTANCE.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class LoggerProvider implements Factory {

    @Override
    public final Object get() {
        return new EntityMapper(29);
    }

    public static final class InstanceHolder {
        public static final LoggerProvider INSTANCE = new LoggerProvider();
    }

}
