/*
 * Dagger factory whose get() returns the same fixed version string every time, shared through the
 * Holder singleton.
 */
package app.di2;

import dagger.internal.Factory;

public final class AppVersionProvider implements Factory {
    @Override
    public final Object get() {
        return "7.36.1";
    }

    public static final class Holder {
        public static final AppVersionProvider INSTANCE = new AppVersionProvider();
    }
}
