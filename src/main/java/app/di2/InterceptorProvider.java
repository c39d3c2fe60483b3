/*
 * Dagger factory giving a new CacheControlInterceptor of kind 0, the branch that adds a one-hour
 * max-age to cacheable responses lacking one.
 */
package app.di2;

import dagger.internal.Factory;

public final class InterceptorProvider implements Factory {
    @Override
    public final Object get() {
        return new CacheControlInterceptor(0);
    }

    public static final class Holder {
        public static final InterceptorProvider INSTANCE = new InterceptorProvider();
    }
}
