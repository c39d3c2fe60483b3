/*
 * Fetches store data over Retrofit, using the region and locale from RequestContext. fetchStore
 * reshapes the single-store response into a StoreDetail whose result holds a list of at most one
 * store. fetchStoreAreas returns the API's StoreArea unchanged.
 */
package app.store

import app.response.RequestContext
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.store.entity.Store
import com.quamenix.data.store.entity.StoreArea
import com.quamenix.data.store.entity.StoreDetail
import com.quamenix.data.store.entity.StoreDetailResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

class StoreRemoteSourceImpl(
        private val api: StoreApi,
        private val config: RequestContext) : StoreRemoteSource {

    override fun fetchStore(id: String, includeClosed: Boolean): Single<StoreDetail> {
        val region = config.region()
        val locale = config.locale
        // includeClosed is sent as its text, "true" or "false".
        return api.getStore(region, locale, id, "$includeClosed")
                .flatMap {
                    // A null result gives a null list, not an empty one, and a null status becomes
                    // an empty string.
                    val result = it.result?.let { store -> listOf(store) }
                    Single.just(StoreDetail(it.status ?: "", StoreDetailResult(result)))
                }
    }


    override fun fetchStoreAreas(): Single<StoreArea> {
        val region = config.region()
        val locale = config.locale
        // httpFailure is always sent as true from here.
        return api.getStoreAreas(region, locale, true)
    }

    interface StoreApi {

        @GET("{region}/api/native-app/v5/{locale}/stores/{storeId}")
        fun getStore(
                @Path("region") region: String,
                @Path("locale") locale: String,
                @Path("storeId") storeId: String,
                @Query("includeClosed") includeClosed: String): Single<SPAResponseT<Store>>


        /**
         * As a request header, max-age lets a cached response of up to 10000 seconds old be
         * accepted.
         */
        @Headers("Cache-Control: max-age=10000")
        @GET("{region}/api/native-app/v5/{locale}/stores/areas")
        fun getStoreAreas(
                @Path("region") region: String,
                @Path("locale") locale: String,
                @Query("httpFailure") httpFailure: Boolean
        ): Single<StoreArea>
    }
}
