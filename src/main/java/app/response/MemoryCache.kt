package app.response

import java.lang.ref.WeakReference
import io.reactivex.subjects.Subject
import io.reactivex.subjects.BehaviorSubject

/**
 * cacheSize is never read; the entry store is created with a fixed 100.
 */
class MemoryCache<V>(cacheSize: Int = 100) {
    /**
     * Entries expire 1200 s (20 min) after put.
     */
    private val expiryMillis = (1200 * 1000).toLong()
    private val entries = FeatureFlagsConfiguration<String, Entry>(100)
    private val refs: MutableMap<String, WeakReference<Subject<V>>> = HashMap()


    /**
     * Always returns a subject for the key, emitting the cached value at once if it is present and
     * unexpired.
     */
    operator fun get(key: String): Subject<V> {
        // Could the observer be GC'd?
        var observer = refs[key]?.get()

        // If so, make a new one and cache it
        if (observer == null) {
            // Held only weakly, so callers must keep a reference or the subject can be collected
            // and replaced.
            observer = BehaviorSubject.create<V>()
            refs.put(key, WeakReference(observer))
        }

        // With below, we can ensure that we have evicted expired entries
        this.evictExpired()

        // Send the cached value to the observer
        val value = entries[key]?.value
        if (value != null) {
            observer.onNext(value)
        }


        return observer
    }

    /** [put] as the review cache calls it. */
    fun onNext(data: V, key: String) = put(data, key)

    /** [put] as the search repository's ranking callbacks call it; a null key is kept as "null". */
    fun emit(data: V, key: String?) = put(data, key.toString())

    fun put(data: V, key: String) {
        entries.put(key, Entry(data))
        refs[key]?.get()?.onNext(data!!)

        this.evictExpired()
    }

    /**
     * The expired entries are collected outside the lock and removed inside it.
     */
    private fun evictExpired() {
        val expired = entries.entries
                .map { it.value }
                .filter { isExpired(it) }

        synchronized(entries) {
            entries.values.removeAll(expired)
        }
    }

    private fun isExpired(entry: Entry) =
            System.currentTimeMillis() - entry.timestamp > expiryMillis

    inner class Entry(val value: V) {
        val timestamp: Long

        init {
            timestamp = System.currentTimeMillis()
        }
    }
}
