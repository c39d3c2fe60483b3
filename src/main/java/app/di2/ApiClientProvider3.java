/*
 * Supplies a new EntityMapper built with argument 1 on each get(); InstanceHolder offers one
 * shared factory instance.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class ApiClientProvider3 implements Factory {

    @Override
    public final Object get() {
        return new EntityMapper(1);
    }

    public static final class InstanceHolder {
        public static final ApiClientProvider3 INSTANCE = new ApiClientProvider3();
    }
}
