// Stands in for Kotlin's MapsKt.mapOf(vararg pairs) (kotlin.collections) under the obfuscated name `hs.d0_2.M0`.
package hs;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class d0_2 {
    private d0_2() {
    }

    /** mapOf(*pairs) */
    public static <K, V> Map<K, V> M0(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.mapOf(pairs);
    }
}
