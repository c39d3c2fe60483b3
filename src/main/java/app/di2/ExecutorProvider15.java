/*
 * Builds a new ResponseMapper with argument 15 on every get call; SingletonHolder lazily creates a
 * shared instance of this factory.
 */
package app.di2;

import app.favorite.bridge.ResponseMapper;
import dagger.internal.Factory;

public final class ExecutorProvider15 implements Factory {
    @Override
    public Object get() {
        return new ResponseMapper(15);
    }

    public static final class SingletonHolder {
        public static final ExecutorProvider15 INSTANCE = new ExecutorProvider15();
    }
}
