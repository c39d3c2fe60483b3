/*
 * Builds a new EntityMapper with argument 8 on every get; SingletonHolder lazily creates a shared
 * instance of this factory.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class Provider8 implements Factory {
    @Override
    public Object get() {
        return new EntityMapper(8);
    }

    public static final class SingletonHolder {
        public static final Provider8 INSTANCE = new Provider8();
    }
}
