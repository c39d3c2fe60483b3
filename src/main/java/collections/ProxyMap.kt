/*
 * Read-only map contract extended with a snapshot operation that returns an untyped value.
 */
package collections

interface ProxyMap<K, V> : Map<K, V> {

    fun snapshot(): Any
}
