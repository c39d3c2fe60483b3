// Kotlin's kotlin.collections.ArrayDeque under the obfuscated name hs.g_2 (a channel's queue of pending calls).
package hs

typealias g_2<E> = kotlin.collections.ArrayDeque<E>
