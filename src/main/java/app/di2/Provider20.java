/*
 * Builds a new EntityMapper with argument 20 on every get call; SingletonHolder lazily creates a
 * shared instance of this factory.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class Provider20 implements Factory {
    @Override
    public Object get() {
        return new EntityMapper(20);
    }

    public static final class SingletonHolder {
        public static final Provider20 INSTANCE = new Provider20();
    }
}
