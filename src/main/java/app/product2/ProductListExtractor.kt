/*
 * Unwraps a response's result list, returning an empty list when the result is null.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT

internal object ProductListExtractor : (SPAResponseT<out List<Any?>?>) -> List<Any?> {
    override fun invoke(response: SPAResponseT<out List<Any?>?>): List<Any?> =
        response.result ?: emptyList()
}
