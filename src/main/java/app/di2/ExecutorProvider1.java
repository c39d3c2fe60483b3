package app.di2;

import app.favorite.bridge.ResponseMapper;
import vo.b_2;

/**
 * A stateless provider that returns a new ResponseMapper built with 1 on each call.
 */
public final class ExecutorProvider1 implements b_2 {
    @Override
    public Object get() {
        return new ResponseMapper(1);
    }

    public static final class SingletonHolder {
        public static final ExecutorProvider1 INSTANCE = new ExecutorProvider1();
    }
}
