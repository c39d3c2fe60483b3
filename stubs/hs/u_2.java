// Stands for Kotlin's kotlin.collections.EmptyList under the obfuscated name hs.u_2, whose INSTANCE is read as a_5; the
// same shared empty list as hs.EmptyList.
package hs;

import java.util.List;

public final class u_2 {
    private u_2() {
    }

    @SuppressWarnings("rawtypes")
    public static final List a_5 = EmptyList.INSTANCE;
}
