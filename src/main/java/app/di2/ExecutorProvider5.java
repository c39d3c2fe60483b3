package app.di2;

import app.favorite.bridge.ResponseMapper;
import vo.b_2;

/**
 * Returns a new ResponseMapper built with 5 on each call.
 */
public final class ExecutorProvider5 implements b_2 {
    @Override
    public Object get() {
        return new ResponseMapper(5);
    }

    public static final class SingletonHolder {
        public static final ExecutorProvider5 INSTANCE = new ExecutorProvider5();
    }
}
