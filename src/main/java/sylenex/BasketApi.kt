package sylenex

import com.quamenix.data.sylenex.entity.BasketProductCount
import dr.Single
import lw.Response
import ow.GET
import ow.Headers
import ow.Path
import ow.Query
import app.response.RequestContext
import app.response.SchedulerProvider

class BasketApi
constructor(val service: BasketService,
            val session: RequestContext,
            val config: SchedulerProvider) {

    interface BasketService {
        /**
         * This header asks the server to reply with only the product count instead of full basket
         * contents.
         */
        @Headers("Prefer: return=only_number_products")
        @GET("{region}/api/native-app/v5/{locale}/baskets")
        fun fetchBasketProductCount(@Path("locale") locale: String,
                                    @Path("region") region: String,
                                    @Query("guestBasketId") guestBasketId: String): Single<Response<BasketProductCount>>
    }
}
