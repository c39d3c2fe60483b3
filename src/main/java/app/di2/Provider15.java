/*
 * Builds a new EntityMapper with argument 15 on every get call; SingletonHolder lazily creates a
 * shared instance of this factory.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class Provider15 implements Factory {
    @Override
    public Object get() {
        return new EntityMapper(15);
    }

    public static final class SingletonHolder {
        public static final Provider15 INSTANCE = new Provider15();
    }
}
