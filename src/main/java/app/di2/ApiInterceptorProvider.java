/*
 * Dagger factory that returns a fresh ResponseMapper, built with the argument 13, on every get(),
 * with Holder keeping one shared factory instance.
 */
package app.di2;

import app.favorite.bridge.ResponseMapper;
import dagger.internal.Factory;

public final class ApiInterceptorProvider implements Factory {
    @Override
    public final Object get() {
        return new ResponseMapper(13);
    }

    public static final class Holder {
        public static final ApiInterceptorProvider INSTANCE = new ApiInterceptorProvider();
    }
}
