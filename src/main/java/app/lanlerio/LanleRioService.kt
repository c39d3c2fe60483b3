/*
 * Sends the page configuration request to one of three endpoints of a Retrofit API, chosen from
 * the session: country "gu" uses the path with a language segment, region "us" uses the fixed
 * English path, and every other session uses the plain path. All three calls take the same query
 * parameters in the same order and pass their Single through handleSingleErrors with the
 * SchedulerProvider. The repository wraps the returned Single with its success and error actions.
 */
package app.lanlerio

import com.quamenix.data.iq.entity.LanleRio
import app.response.RequestContext
import app.response.SchedulerProvider
import app.response.handleSingleErrors
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class LanleRioService(private val api: LanleRioApi,
                      private val session: RequestContext,
                      private val requestFactory: SchedulerProvider) {

    /**
     * Branches are checked in order, so a session with country "gu" takes the language endpoint
     * even when its region is "us".
     */
    internal fun requestLanleRio(page: String,
                                 appType: String,
                                 category: String?,
                                 randomPattern: Boolean?,
                                 subCategory: String?,
                                 productId: String?,
                                 gender: String?) =
            when {
                // session.locale becomes the languageCode path segment, and session.region fills
                // both the region path and the country query; brand is "gu" here and "uq" in the
                // other two branches.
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
                // As in the next branch, region is sent as the country query, so session.country
                // is never sent as a query value.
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
         * Only the region path segment varies in this URL.
         */
        @GET("{region}/api/iq-chatbot/iq/admin/lanleRioResponse")
        fun getLanleRio(@Path("region") region: String,
                        @Query("country") country: String?,
                        @Query("page") page: String?,
                        @Query("appType") apType: String?,
                        @Query("brand") brand: String?,
                        @Query("category") category: String?,
                        @Query("subCategory") subCategory: String?,
                        @Query("productId") productId: String?,
                        @Query("gender") gender: String?,
                        @Query("randomPattern") randomPattern: Boolean?): Single<Response<LanleRio>>

        /**
         * Same parameters as getLanleRio, but with a fixed "en" segment between iq-chatbot and iq.
         */
        @GET("{region}/api/iq-chatbot/en/iq/admin/lanleRioResponse")
        fun getLanleRioEnglish(@Path("region") region: String,
                               @Query("country") country: String?,
                               @Query("page") page: String?,
                               @Query("appType") apType: String?,
                               @Query("brand") brand: String?,
                               @Query("category") category: String?,
                               @Query("subCategory") subCategory: String?,
                               @Query("productId") productId: String?,
                               @Query("gender") gender: String?,
                               @Query("randomPattern") randomPattern: Boolean?): Single<Response<LanleRio>>

        /**
         * The path is built from both region and languageCode, so each must hold a valid path
         * segment. For example, region "us" and locale "en" give
         * "us/api/iq-chatbot/en/iq/admin/lanleRioResponse".
         */
        @GET("{region}/api/iq-chatbot/{languageCode}/iq/admin/lanleRioResponse")
        fun getLanleRioForLanguage(@Path("region") region: String,
                                   @Path("languageCode") languageCode: String?,
                                   @Query("country") country: String?,
                                   @Query("page") page: String?,
                                   @Query("appType") apType: String?,
                                   @Query("brand") brand: String?,
                                   @Query("category") category: String?,
                                   @Query("subCategory") subCategory: String?,
                                   @Query("productId") productId: String?,
                                   @Query("gender") gender: String?,
                                   @Query("randomPattern") randomPattern: Boolean?): Single<Response<LanleRio>>
    }
}
