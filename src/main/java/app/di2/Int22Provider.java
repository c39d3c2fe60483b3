package app.di2;

import app.mapping2.EntityMapper;

/**
 * Every get() returns a new EntityMapper built with 22.
 */
public final class Int22Provider implements vo.b_2 {

    @Override
    public Object get() {
        return new EntityMapper(22);
    }

    public static final class InstanceHolder {
        public static final Int22Provider INSTANCE = new Int22Provider();
    }
}
