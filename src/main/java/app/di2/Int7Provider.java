/*
 * Dependency-free factory: every get() returns a new ResponseMapper built with 7; InstanceHolder
 * keeps one shared factory.
 */
package app.di2;

import app.favorite.bridge.ResponseMapper;
import dagger.internal.Factory;

public final class Int7Provider implements Factory {

    @Override
    public Object get() {
        return new ResponseMapper(7);
    }

    public static final class InstanceHolder {
        public static final Int7Provider INSTANCE = new Int7Provider();
    }
}
