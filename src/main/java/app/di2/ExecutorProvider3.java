package app.di2;

import app.favorite.bridge.ResponseMapper;
import vo.b_2;

/**
 * Returns a new ResponseMapper built with 3 on each call.
 */
public final class ExecutorProvider3 implements b_2 {
    @Override
    public Object get() {
        return new ResponseMapper(3);
    }

    public static final class SingletonHolder {
        public static final ExecutorProvider3 INSTANCE = new ExecutorProvider3();
    }
}
