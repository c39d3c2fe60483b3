/*
 * Collects the style book or style hint ids from a styling response, looks them up through the
 * source's searchStyles call, and pairs the response with the list that lookup returns.
 */
package app.product2

import app.response.handleSingleErrors
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.HomeStylingListResult
import io.reactivex.Single

internal class StylingFetcher(
    private val source: StylingRepository<*, *, *>,
    private val useStyleBook: Boolean
) : (SPAResponseT<HomeStylingListResult>) -> Single<Pair<SPAResponseT<HomeStylingListResult>, List<String>>> {

    private val enabled: Boolean = true

    override fun invoke(response: SPAResponseT<HomeStylingListResult>): Single<Pair<SPAResponseT<HomeStylingListResult>, List<String>>> {
        // Ids are styleBookId values, or styleHintId values turned into strings; null ids are
        // dropped, and a null result or style list gives null here.
        val styleIds = response.result?.styles
            ?.mapNotNull { if (useStyleBook) it.styleBookId else it.styleHintId?.toString() }
        // Duplicates are removed in first-seen order, so ids 3, 3, 5 are sent as 3,5.
        val distinct = (styleIds ?: emptyList()).distinct()
        // enabled is always true, so only an empty id list skips the network call and yields an
        // empty list.
        val lookupSingle = if (distinct.isNotEmpty() && enabled) {
            val remote = source.scheduler
            // "sb" for style book ids, "sh" for style hint ids
            val type = if (useStyleBook) "sb" else "sh"
            val session = remote.session
            // A failed lookup becomes an empty list, so the pair is still produced.
            remote.service.searchStyles(session.getRegion(), session.getLocale(), type, distinct.joinToString(","))
                .handleSingleErrors(remote.config)
                .map(ProductListExtractor)
                .onErrorReturn { emptyList() }
        } else {
            Single.just(emptyList<Any?>())
        }
        @Suppress("UNCHECKED_CAST")
        return lookupSingle.map(StylingPairMapper(response)) as Single<Pair<SPAResponseT<HomeStylingListResult>, List<String>>>
    }
}
