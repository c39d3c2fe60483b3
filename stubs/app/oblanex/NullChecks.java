// Dagger's dagger.internal.Preconditions.checkNotNullFromProvides under the renamed name `app.oblanex.NullChecks`.
package app.oblanex;

import dagger.internal.Preconditions;

public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T requireProvided(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
