/*
 * Dependency-free factory: every get() returns a new EntityMapper built with 22; InstanceHolder
 * keeps one shared factory.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class Int22Provider implements Factory {

    @Override
    public Object get() {
        return new EntityMapper(22);
    }

    public static final class InstanceHolder {
        public static final Int22Provider INSTANCE = new Int22Provider();
    }
}
