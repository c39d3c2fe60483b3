/*
 * Builds a new ResponseMapper with argument 4 on every get call; SingletonHolder lazily creates a
 * shared instance of this factory.
 */
package app.di2;

import app.favorite.bridge.ResponseMapper;
import dagger.internal.Factory;

public final class ExecutorProvider4 implements Factory {
    @Override
    public Object get() {
        return new ResponseMapper(4);
    }

    public static final class SingletonHolder {
        public static final ExecutorProvider4 INSTANCE = new ExecutorProvider4();
    }
}
