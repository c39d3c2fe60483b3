// Stands for Kotlin's kotlin.text.StringsKt under its obfuscated name `hv.k_2`; hands on to the real one.
package hv;

import kotlin.text.StringsKt;

public final class k_2 {

    private k_2() {
    }

    /** equals(a, b, ignoreCase): both may be null. */
    public static boolean M1(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
