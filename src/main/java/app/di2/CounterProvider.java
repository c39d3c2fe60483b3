/*
 * Returns a fresh EntityMapper built with argument 2 on every get(), through one shared factory
 * INSTANCE.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class CounterProvider implements Factory {

    @Override
    public final Object get() {
        return new EntityMapper(2);
    }

    public static final class InstanceHolder {
        public static final CounterProvider INSTANCE = new CounterProvider();
    }
}
