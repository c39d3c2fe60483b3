// Dagger's dagger.internal.Preconditions under the obfuscated name `app.oblanex.p0_2`: P is checkNotNullFromProvides,
// O is checkNotNull with the argument's name; both hand on to the real one. R8 merged play services location's
// priority check into it too: z1, and the app's own not-blank check: K0.
package app.oblanex;

import dagger.internal.Preconditions;

public final class p0_2 {
    private p0_2() {
    }

    public static <T> T P(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static <T> T O(T value, String name) {
        return Preconditions.checkNotNull(value, name + " must not be null");
    }

    /** The app's "has a value" check (validation.isValidUri, merged here by R8): not null and not blank. */
    public static boolean K0(String value) {
        return validation.UriValidationKt.isValidUri(value);
    }

    /** Play services location's priority check: one of high accuracy (100), balanced (102), low power (104), passive (105). */
    public static int z1(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
        return priority;
    }
}
