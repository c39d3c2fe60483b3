/*
 * Builds a new EntityMapper with argument 17 on every get call; SingletonHolder lazily creates a
 * shared instance of this factory.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class Provider17 implements Factory {
    @Override
    public Object get() {
        return new EntityMapper(17);
    }

    public static final class SingletonHolder {
        public static final Provider17 INSTANCE = new Provider17();
    }
}
