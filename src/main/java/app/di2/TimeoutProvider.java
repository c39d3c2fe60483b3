/*
 * Returns a new CacheControlInterceptor with argument 2 per get(), the counterpart of
 * ResponseProvider's argument 1.
 */
package app.di2;

import dagger.internal.Factory;

public final class TimeoutProvider implements Factory {

    @Override
    public final Object get() {
        return new CacheControlInterceptor(2);
    }

    public static final class InstanceHolder {
        public static final TimeoutProvider INSTANCE = new TimeoutProvider();
    }

}
