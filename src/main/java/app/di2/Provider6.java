/*
 * Builds a new EntityMapper with argument 6 on every get; SingletonHolder lazily creates a shared
 * instance of this factory.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class Provider6 implements Factory {
    @Override
    public Object get() {
        return new EntityMapper(6);
    }

    public static final class SingletonHolder {
        public static final Provider6 INSTANCE = new Provider6();
    }
}
