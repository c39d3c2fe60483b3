// Stands in for Kotlin's internal kotlin.collections.EmptyList under the obfuscated name `hs.EmptyList`: the shared empty, read-only list.
package hs;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Not Serializable, unlike Kotlin's EmptyList.
 */
public final class EmptyList<E> extends AbstractList<E> implements RandomAccess {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
