// Stands in for Kotlin's CollectionsKt.toMutableList (kotlin.collections) under the obfuscated name `hs.ListUtils`.
package hs;

import java.util.ArrayList;
import java.util.Collection;

public final class ListUtils {
    private ListUtils() {
    }

    /** toMutableList: a new ArrayList holding the collection's items. */
    public static <T> ArrayList<T> toMutableList(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }
}
