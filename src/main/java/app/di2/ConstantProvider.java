/*
 * Always returns the integer 180, boxed to an Integer by get(); the shared INSTANCE serves every
 * caller.
 */
package app.di2;

import dagger.internal.Factory;

public final class ConstantProvider implements Factory {

    public static final class InstanceHolder {
        public static final ConstantProvider INSTANCE = new ConstantProvider();
    }

    @Override
    public final Object get() {
        return 180;

    }
}
