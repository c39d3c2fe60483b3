// Kotlin's kotlin.collections.ArraysKt under the renamed name `collections.ArrayUtils`; hands on to the real one.
package collections;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** asList: a list view of the array. */
    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }
}
