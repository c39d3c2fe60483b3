/*
 * A bounded map built on LinkedHashMap's access-ordered constructor and its eviction hook.
 */
package app.response

/**
 * The entry store of MemoryCache: a map that keeps at most maxSize entries in access order and
 * drops the least recently used one when a put goes past that.
 */
class FeatureFlagsConfiguration<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>(16, 0.75f, true) {

    /**
     * Checked after each put: with maxSize 2, a third key evicts the least recently used one,
     * leaving 2 entries.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
