/*
 * Dagger factory returning a new LegacyClient on every get(), with Holder giving the one shared
 * factory instance.
 */
package app.di2;

import g7.LegacyClient;
import dagger.internal.Factory;

public final class LegacyClientProvider implements Factory {
    @Override
    public final Object get() {
        return new LegacyClient();
    }

    public static final class Holder {
        public static final LegacyClientProvider INSTANCE = new LegacyClientProvider();
    }
}
