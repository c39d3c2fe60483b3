/*
 * Returns a fresh EntityMapper built with argument 19 on every get(); one shared factory lives in
 * InstanceHolder.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class ErrorProvider implements Factory {

    @Override
    public final Object get() {
        return new EntityMapper(19);
    }

    public static final class InstanceHolder {
        public static final ErrorProvider INSTANCE = new ErrorProvider();
    }
}
