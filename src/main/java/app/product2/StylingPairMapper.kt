/*
 * Pairs the styling response it was built with and each list it receives; StylingFetcher uses it
 * to attach the looked-up styles to the response.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.HomeStylingListResult

internal class StylingPairMapper(
    private val source: SPAResponseT<HomeStylingListResult>
) : (List<Any?>) -> Pair<SPAResponseT<HomeStylingListResult>, List<Any?>> {
    override fun invoke(data: List<Any?>): Pair<SPAResponseT<HomeStylingListResult>, List<Any?>> =
        Pair(source, data)
}
