package app.review3

import retrofit2.http.GET as Endpoint
import retrofit2.http.Path as PathParam
import retrofit2.http.Query as QueryParam
import retrofit2.Response as HttpResult
import io.reactivex.Single as ReactiveSingle
import app.response.RequestContext
import app.response.SchedulerProvider
import app.response.handleResponseErrors
import io.reactivex.Single as ResponseSingle
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.review.entity.ReviewResultV2

class ReviewApiClient(
    val service: ReviewService,
    val requestContext: RequestContext,
    val config: SchedulerProvider
) {

    interface ReviewService {

        /**
         * Region and locale fill the path from RequestContext, not from the caller.
         */
        @Endpoint("{region}/api/native-app/v5/{locale}/products/{productId}/reviews")
        fun getReviews(
            @PathParam("region") region: String,
            @PathParam("productId") productId: String,
            @PathParam("locale") locale: String,
            @QueryParam("limit") limit: Int?,
            @QueryParam("offset") offset: Int?,
            @QueryParam("sort") sort: String,
            @QueryParam("order") order: String
        ): ReactiveSingle<HttpResult<SPAResponseT<ReviewResultV2>>>

    }

    /**
     * Reviews always come newest first, sorted by submission_time descending; a null limit or
     * offset is passed to the query unchanged.
     */
    fun fetchReviews(productId: String, limit: Int?, offset: Int?): ResponseSingle<SPAResponseT<ReviewResultV2>> {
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
