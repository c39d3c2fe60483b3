/*
 * Builds a new EntityMapper with argument 9 on every get; SingletonHolder lazily creates a shared
 * instance of this factory.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class Provider9 implements Factory {
    @Override
    public Object get() {
        return new EntityMapper(9);
    }

    public static final class SingletonHolder {
        public static final Provider9 INSTANCE = new Provider9();
    }
}
