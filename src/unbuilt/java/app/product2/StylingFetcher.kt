package app.product2

import app.response.handleSingleErrors
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.HomeStylingListResult
import dr.r_2

internal class StylingFetcher(
    private val source: StylingRepository<*, *, *>,
    private val useStyleBook: Boolean
) : (SPAResponseT<HomeStylingListResult>) -> Any {

    /**
     * Always true, so the lookup is decided by whether any ids were found.
     */
    private val enabled: Boolean = true

    override fun invoke(response: SPAResponseT<HomeStylingListResult>): Any {
        // Style hint ids are converted to strings, and null ids are dropped.
        val styleIds = response.result?.styles
            ?.mapNotNull { if (useStyleBook) it.styleBookId else it.styleHintId?.toString() }
        // Duplicates are removed before joining, for example [a, b, a] gives "a,b".
        val distinct = (styleIds ?: emptyList()).distinct()
        val lookupSingle = if (distinct.isNotEmpty() && enabled) {
            val remote = source.stylingRemote
            // "sb" for style book ids, "sh" for style hint ids
            val type = if (useStyleBook) "sb" else "sh"
            val session = remote.session
            remote.api.fetchStyleProducts(session.getRegion(), session.getLocale(), type, distinct.joinToString(","))
                .handleSingleErrors(remote.scheduler)
                .map(ProductListExtractor)
                .onErrorReturn { emptyList() }
        } else {
            // No request is made when there are no ids.
            r_2.just(emptyList<Any?>())
        }
        return lookupSingle.map(StylingPairMapper(response))
    }
}
