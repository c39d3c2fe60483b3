/*
 * Wraps a Kotlin function as an RxJava Function so that operators can take it.
 */
package common

import io.reactivex.functions.Function

/** One of R8's merged lambda adapters: hands an RxJava map/flatMap call on to a Kotlin function (kind picks the merged variant). */
class RxFunctionAdapter<T, R>(private val block: (T) -> R, @Suppress("unused") private val kind: Int) : Function<T, R> {
    /**
     * RxJava never passes null items, so block gets a non-null value.
     */
    override fun apply(t: T & Any): R = block(t)
}
