/*
 * Retrofit endpoint for a guest basket's product count, bundled with the request context and
 * schedulers that BasketCountRepository reads through this object's public properties.
 */
package sylenex

import com.quamenix.data.sylenex.entity.BasketProductCount
import app.response.RequestContext
import app.response.SchedulerProvider
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

class BasketApi
constructor(val service: BasketService,
            val session: RequestContext,
            val config: SchedulerProvider) {

    interface BasketService {
        /**
         * Every call sends the fixed Prefer header. Path values bind by name, but the parameters
         * are declared locale first, then region, and positional callers must keep that order.
         */
        @Headers("Prefer: return=only_number_products")
        @GET("{region}/api/native-app/v5/{locale}/baskets")
        fun fetchBasketProductCount(@Path("locale") locale: String,
                                    @Path("region") region: String,
                                    @Query("guestBasketId") guestBasketId: String): Single<Response<BasketProductCount>>
    }
}
