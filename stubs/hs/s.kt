// Stands for Kotlin's collection extensions (kotlin.collections.CollectionsKt) under the obfuscated facade `hs.s`; each hands on to the stdlib function (receiver passed last, as the callers pass it).
package hs

object s {
    /** firstOrNull */
    @JvmStatic fun <T> S1(list: List<T>): T? = list.firstOrNull()

    /** toList */
    @JvmStatic fun <T> v2(items: Iterable<T>): List<T> = items.toList()

    /** getOrNull */
    @JvmStatic fun <T> V1(index: Int, list: List<T>): T? = list.getOrNull(index)

    /** toList, for any iterable (a set of ids as a list) */
    @JvmStatic fun <T> t2(items: Iterable<T>): List<T> = items.toList()

    /** lastOrNull */
    @JvmStatic fun <T> a2(list: List<T>): T? = list.lastOrNull()

    /** lastOrNull, for a list */
    @JvmStatic fun <T> b2(list: List<T>): T? = list.lastOrNull()

    /** asSequence */
    @JvmStatic fun <T> K1(items: Iterable<T>): Sequence<T> = items.asSequence()

    /** plus, receiver first: the first iterable's items, then the second's */
    @JvmStatic fun <T> z2(items: Iterable<T>, other: Iterable<T>): List<T> = items + other

    /** toLongArray */
    @JvmStatic fun u2(items: Collection<Long>): LongArray = items.toLongArray()

    /** plus: the receiver's items, then the other list's */
    @JvmStatic fun <T> f2(other: List<T>, list: List<T>): List<T> = list + other
}

/** toSet */
fun <T> Iterable<T>.y2(): Set<T> = toSet()
