// Stands in for Kotlin's collectionSizeOrDefault (kotlin.collections.CollectionsKt__IterablesKt) under the renamed name `collections.IterableUtils`.
package collections;

import java.util.Collection;

public final class IterableUtils {
    private IterableUtils() {
    }

    /** The size of a collection, else 10. */
    public static int sizeOrDefault(Iterable<?> items) {
        // Kotlin's version takes the default as an argument; here it is always 10.
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
