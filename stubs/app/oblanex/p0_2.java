// Dagger's dagger.internal.Preconditions under the obfuscated name `app.oblanex.p0_2`: P is checkNotNullFromProvides,
// O is checkNotNull with the argument's name; both hand on to the real one.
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
}
