// Stands for Kotlin's kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10) under the obfuscated name hs.m_2.E1 (the initial capacity of the list that map/filter build); hands on to the stdlib.
package hs;

public final class m_2 {
    private m_2() {
    }

    public static int E1(Iterable<?> iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
