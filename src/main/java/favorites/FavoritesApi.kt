/*
 * Declares the Retrofit endpoints for a user's favorites and bundles that service with a request
 * context and a scheduler provider, all held as public properties. Every path starts with region
 * and locale segments. POST sends a list of product-id bodies, DELETE takes ids as one query
 * string, and two GETs search styles or fetch everything.
 */
package favorites

import com.quamenix.data.collection.entity.CollectionProductsIdsV2
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.favorites.entity.FavoriteAllResult
import app.response.RequestContext
import app.response.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class FavoritesApi
constructor(val service: FavoritesService,
            val session: RequestContext,
            val config: SchedulerProvider) {

    interface FavoritesService {
        @POST("{region}/api/native-app/v5/{locale}/favorites")
        fun postFavorites(@Path("region") region: String,
                          @Path("locale") locale: String,
                          @Body collectionItemId: List<CollectionProductsIdsV2>,
                          @Query("httpFailure") httpFailure: Boolean): Completable

        /**
         * The two GETs return Single<Response<...>>, so a non-2xx status arrives as a Response for
         * the caller to inspect. The Completable calls only complete or signal an error.
         */
        @GET("{region}/api/native-app/v5/{locale}/favorites/styles/search")
        fun searchStyles(@Path("region") region: String,
                         @Path("locale") locale: String,
                         @Query("type") styleType: String,
                         @Query("ids") ids: String): Single<Response<SPAResponseT<List<String>>>>

        @DELETE("{region}/api/native-app/v5/{locale}/favorites")
        fun deleteFavorites(@Path("region") region: String,
                            @Path("locale") locale: String,
                            @Query("ids") ids: String,
                            @Query("httpFailure") httpFailure: Boolean): Completable

        @GET("{region}/api/native-app/v5/{locale}/favorites/all")
        fun getAllFavorites(@Path("region") region: String, @Path("locale") locale: String): Single<Response<SPAResponseT<FavoriteAllResult>>>
    }
}
