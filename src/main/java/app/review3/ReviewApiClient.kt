/*
 * Fetches one product's reviews over HTTP. fetchReviews takes region and locale from the request
 * context and always asks for newest submissions first. It then passes the Retrofit Single through
 * handleResponseErrors with the scheduler provider, which turns the Response into its body type.
 */
package app.review3

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response
import io.reactivex.Single
import app.response.RequestContext
import app.response.SchedulerProvider
import app.response.handleResponseErrors
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.review.entity.ReviewResultV2

class ReviewApiClient(
    val service: ReviewService,
    val requestContext: RequestContext,
    val config: SchedulerProvider
) {

    interface ReviewService {

        /**
         * Region and locale are path segments. Limit and offset are nullable query parameters, and
         * Retrofit leaves a null query parameter out of the URL.
         */
        @GET("{region}/api/native-app/v5/{locale}/products/{productId}/reviews")
        fun getReviews(
            @Path("region") region: String,
            @Path("productId") productId: String,
            @Path("locale") locale: String,
            @Query("limit") limit: Int?,
            @Query("offset") offset: Int?,
            @Query("sort") sort: String,
            @Query("order") order: String
        ): Single<Response<SPAResponseT<ReviewResultV2>>>

    }

    fun fetchReviews(productId: String, limit: Int?, offset: Int?): Single<SPAResponseT<ReviewResultV2>> {
        return service.getReviews(
            requestContext.region,
            productId,
            requestContext.locale,
            limit,
            offset,
            sort = "submission_time",
            order = "desc"
        ).handleResponseErrors(config)
    }
}
