/*
 * Dagger factory that returns a new CacheTtlInterceptor on each get(), while Holder creates its
 * single shared instance on first access.
 */
package app.di2;

import app.network2.CacheTtlInterceptor;
import dagger.internal.Factory;

public final class SerializerProvider2 implements Factory {
    @Override
    public final Object get() {
        return new CacheTtlInterceptor();
    }

    public static final class Holder {
        public static final SerializerProvider2 INSTANCE = new SerializerProvider2();
    }
}
