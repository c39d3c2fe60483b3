package app.di2;

import app.favorite.bridge.ResponseMapper;
import vo.b_2;

/**
 * Returns a new ResponseMapper built with 9 on each call.
 */
public final class ExecutorProvider9 implements b_2 {
    @Override
    public Object get() {
        return new ResponseMapper(9);
    }

    public static final class SingletonHolder {
        public static final ExecutorProvider9 INSTANCE = new ExecutorProvider9();
    }
}
