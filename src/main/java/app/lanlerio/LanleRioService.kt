package app.lanlerio

import com.quamenix.data.iq.entity.LanleRio
import dr.r_2
import ow.f_2
import ow.s
import ow.t_2
import app.response.RequestContext
import app.response.SchedulerProvider
import app.response.handleSingleErrors
import lw.d_2

class LanleRioService(private val api: LanleRioApi,
                      private val session: RequestContext,
                      private val requestFactory: SchedulerProvider) {

    /**
     * The endpoint is chosen by session, checked in order. A "gu" country wins over a "us" region.
     * Every branch runs through handleSingleErrors with the same scheduler provider.
     */
    internal fun requestLanleRio(page: String,
                                 appType: String,
                                 category: String?,
                                 randomPattern: Boolean?,
                                 subCategory: String?,
                                 productId: String?,
                                 gender: String?) =
            when {
                // This is the only branch that sends brand "gu" and puts session.locale in the
                // path as languageCode. session.region fills both the path region and the country
                // query.
                session.country == "gu" -> api.getLanleRioForLanguage(session.region,
                        session.locale,
                        session.region,
                        page,
                        appType,
                        "gu",
                        category,
                        subCategory,
                        productId,
                        gender,
                        randomPattern).handleSingleErrors(requestFactory)
                // The "us" region uses the fixed "en" path with brand "uq". The country query
                // again takes session.region rather than session.country.
                session.region == "us" -> api.getLanleRioEnglish(session.region,
                        session.region,
                        page,
                        appType,
                        "uq",
                        category,
                        subCategory,
                        productId,
                        gender,
                        randomPattern).handleSingleErrors(requestFactory)
                else -> api.getLanleRio(session.region,
                        session.region,
                        page,
                        appType,
                        "uq",
                        category,
                        subCategory,
                        productId,
                        gender,
                        randomPattern).handleSingleErrors(requestFactory)
            }

    interface LanleRioApi {
        /**
         * All three endpoints take the same query set. Nullable values may be sent as null, which
         * the HTTP annotations usually leave out of the query string.
         */
        @f_2("{region}/api/iq-chatbot/iq/admin/lanleRioResponse")
        fun getLanleRio(@s("region") region: String,
                        @t_2("country") country: String?,
                        @t_2("page") page: String?,
                        @t_2("appType") apType: String?,
                        @t_2("brand") brand: String?,
                        @t_2("category") category: String?,
                        @t_2("subCategory") subCategory: String?,
                        @t_2("productId") productId: String?,
                        @t_2("gender") gender: String?,
                        @t_2("randomPattern") randomPattern: Boolean?): r_2<d_2<LanleRio>>

        @f_2("{region}/api/iq-chatbot/en/iq/admin/lanleRioResponse")
        fun getLanleRioEnglish(@s("region") region: String,
                               @t_2("country") country: String?,
                               @t_2("page") page: String?,
                               @t_2("appType") apType: String?,
                               @t_2("brand") brand: String?,
                               @t_2("category") category: String?,
                               @t_2("subCategory") subCategory: String?,
                               @t_2("productId") productId: String?,
                               @t_2("gender") gender: String?,
                               @t_2("randomPattern") randomPattern: Boolean?): r_2<d_2<LanleRio>>

        /**
         * The path is built from both region and languageCode, so each must hold a valid path
         * segment. For example, region "us" and locale "en" give
         * "us/api/iq-chatbot/en/iq/admin/lanleRioResponse".
         */
        @f_2("{region}/api/iq-chatbot/{languageCode}/iq/admin/lanleRioResponse")
        fun getLanleRioForLanguage(@s("region") region: String,
                                   @s("languageCode") languageCode: String?,
                                   @t_2("country") country: String?,
                                   @t_2("page") page: String?,
                                   @t_2("appType") apType: String?,
                                   @t_2("brand") brand: String?,
                                   @t_2("category") category: String?,
                                   @t_2("subCategory") subCategory: String?,
                                   @t_2("productId") productId: String?,
                                   @t_2("gender") gender: String?,
                                   @t_2("randomPattern") randomPattern: Boolean?): r_2<d_2<LanleRio>>
    }
}
