package app.di2;

import cr.UuidFactory;
import dagger.internal.Factory;

public final class UuidProvider implements Factory {
    @Override
    public final Object get() {
        // Delegates to UuidFactory on every call, so each injection may receive a different value.
        return UuidFactory.create();
    }

    public static final class Holder {
        public static final UuidProvider INSTANCE = new UuidProvider();
    }
}
