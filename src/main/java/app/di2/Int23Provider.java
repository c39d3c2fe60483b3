/*
 * Dependency-free factory: every get() returns a new EntityMapper built with 23; InstanceHolder
 * keeps one shared factory.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class Int23Provider implements Factory {

    @Override
    public Object get() {
        return new EntityMapper(23);
    }

    public static final class InstanceHolder {
        public static final Int23Provider INSTANCE = new Int23Provider();
    }
}
