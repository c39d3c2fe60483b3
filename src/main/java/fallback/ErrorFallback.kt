/*
 * A Function that turns any error into a response with no result.
 */
package fallback

import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.functions.Function

/**
 * A failed side call of a combined request answers a response with no result, so the combined request goes on
 * (kind picks the merged variant: prices, stock, similar products).
 */
class ErrorFallback<T>(@Suppress("unused") private val kind: Int) : Function<Throwable, SPAResponseT<T>> {
    /**
     * Every error, whatever its type, gives the same empty response; kind does not change it.
     */
    override fun apply(t: Throwable): SPAResponseT<T> = SPAResponseT(null, null)
}
