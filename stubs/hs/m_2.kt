// Stands for Kotlin's collectionSizeOrDefault (kotlin.collections.CollectionsKt__IterablesKt) under the obfuscated facade `hs.m_2`.
package hs

object m_2 {
    /** collectionSizeOrDefault(10): the size of a collection, else 10 */
    @JvmStatic fun E1(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}
