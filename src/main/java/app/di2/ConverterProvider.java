/*
 * Dagger factory returning a new EntityMapper, built with the argument 0, on each get(), with
 * Holder as its shared instance.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class ConverterProvider implements Factory {
    @Override
    public final Object get() {
        return new EntityMapper(0);
    }

    public static final class Holder {
        public static final ConverterProvider INSTANCE = new ConverterProvider();
    }
}
