// Dagger's dagger.internal.Preconditions.checkNotNullFromProvides under the renamed name `checks.ProvisionChecks`.
package checks;

import dagger.internal.Preconditions;

public final class ProvisionChecks {
    private ProvisionChecks() {
    }

    /** The provided value, or a NullPointerException when a provider method gave null. */
    public static <T> T checkProvided(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
