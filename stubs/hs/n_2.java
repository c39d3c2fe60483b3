// Stands for Kotlin's CollectionsKt.sortWith (kotlin.collections) under the obfuscated name hs.n_2.H1; hands on to the stdlib.
package hs;

import java.util.Comparator;
import java.util.List;

public final class n_2 {
    private n_2() {
    }

    /** sortWith: sorts the list in place by the comparator. */
    public static <T> void H1(List<T> list, Comparator<? super T> comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }
}
