/*
 * accept passes each non-null item straight to block; an exception thrown by block reaches RxJava
 * as the consumer's failure.
 */
package functions

import io.reactivex.functions.Consumer

/** One of R8's merged lambda adapters: hands an RxJava doOnSuccess/doOnError call on to a Kotlin function (kind picks the merged variant). */
class RxConsumerAdapter<T>(private val block: (T) -> Unit, @Suppress("unused") private val kind: Int) : Consumer<T> {
    override fun accept(t: T & Any) = block(t)
}
