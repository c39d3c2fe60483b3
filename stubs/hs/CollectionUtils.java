// Stands in for Kotlin's CollectionsKt.addAll (kotlin.collections) under the obfuscated name `hs.CollectionUtils`, called with the items first and the receiving collection last.
package hs;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** addAll: adds every item to target; true when target changed. */
    public static <T> boolean addAll(Iterable<? extends T> items, Collection<? super T> target) {
        return kotlin.collections.CollectionsKt.addAll(target, items);
    }
}
