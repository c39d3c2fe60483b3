package app.productlist

import io.reactivex.functions.Function

/**
 * The product view model's mapping steps (favourite marking, unwrapping the favourite items,
 * the per-request calls), one class for all of them as the view model builds them; kind tells the
 * steps apart and changes nothing: each value is handed to [function].
 */
class ProductListMapper<T : Any, R : Any>(private val function: (T) -> R?, @Suppress("UNUSED_PARAMETER") kind: Int) : Function<T, R> {
    /** A null from [function] is left to RxJava's own null check. */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R = function(t) as R
}
