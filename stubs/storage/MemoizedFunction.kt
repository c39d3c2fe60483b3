// Stand-in for kotlin-reflect's storage manager and memoized functions (kotlin.reflect.jvm.internal.impl.storage), under
// the names that resolve.java.LazyAnnotations uses: a function that computes each argument's value once, null included.
package storage

import java.util.concurrent.ConcurrentHashMap

interface MemoizedFunction<in P, out R : Any> : (P) -> R?

class StorageManager {
    private object NullValue

    fun <P, R : Any> createNullableMemoizedFunction(compute: (P) -> R?): MemoizedFunction<P, R> =
        object : MemoizedFunction<P, R> {
            private val values = ConcurrentHashMap<Any, Any>()

            @Suppress("UNCHECKED_CAST")
            override fun invoke(p: P): R? {
                val key: Any = p ?: NullValue
                // Racing threads may each run compute here, where kotlin-reflect's manager
                // computes under a lock.
                val value = values.getOrPut(key) { compute(p) ?: NullValue }
                return if (value === NullValue) null else value as R
            }
        }
}
