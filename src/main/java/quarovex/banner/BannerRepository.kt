/*
 * Loads banner layouts through the API held by BannerRequest and passes the call, together with
 * the request's scheduler, to handleResponseErrors. Each response that comes through is mapped to
 * T by BannerResultMapper, which applies resultTransformer.
 */
package quarovex.banner

import app.response.Converter
import app.response.handleResponseErrors
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.quarovex.entity.QuaroVexBannerResult

class BannerRepository<T>(
    val api: BannerRequest,
    val resultTransformer: Converter<T, QuaroVexBannerResult>
) : BannerSource<T> {

    /**
     * Builds one layouts request for the current user's region and locale, filtered to quaroVex
     * content.
     */
    override fun observe(): io.reactivex.Single<T> {
        val request = api
        val user = request.user
        val source = handleResponseErrors(
            request.api.fetchLayouts(
                region = user.region(),
                locale = user.getLocale(),
                device = "RS",
                includeOnly = "quaroVex",
                httpFailure = true
            ),
            request.scheduler
        )
        // The mapper reads resultTransformer back from this repository, so the two stay paired.
        return source.map(BannerResultMapper(this))
    }
}
