// Kotlin's kotlin.collections.CollectionsKt (firstOrNull, lastOrNull) under the renamed name `collections.ListUtils`.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    /** The first element, or null when the list is empty. */
    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** The last element, or null when the list is empty. */
    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }
}
