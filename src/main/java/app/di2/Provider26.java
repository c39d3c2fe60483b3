package app.di2;

import app.mapping2.EntityMapper;
import vo.b_2;

/**
 * Returns a new EntityMapper built with 26 on each call.
 */
public final class Provider26 implements b_2 {
    @Override
    public Object get() {
        return new EntityMapper(26);
    }

    public static final class SingletonHolder {
        public static final Provider26 INSTANCE = new Provider26();
    }
}
