/*
 * Returns a new CacheControlInterceptor built with argument 1 on each get(); TimeoutProvider
 * builds the same type with 2.
 */
package app.di2;

import dagger.internal.Factory;

public final class ResponseProvider implements Factory {

    @Override
    public final Object get() {
        return new CacheControlInterceptor(1);
    }

    public static final class InstanceHolder {
        public static final ResponseProvider INSTANCE = new ResponseProvider();
    }

}
