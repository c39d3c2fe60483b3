/*
 * Builds a new ResponseMapper with argument 8 on every get call; SingletonHolder lazily creates a
 * shared instance of this factory.
 */
package app.di2;

import app.favorite.bridge.ResponseMapper;
import dagger.internal.Factory;

public final class ExecutorProvider8 implements Factory {
    @Override
    public Object get() {
        return new ResponseMapper(8);
    }

    public static final class SingletonHolder {
        public static final ExecutorProvider8 INSTANCE = new ExecutorProvider8();
    }
}
