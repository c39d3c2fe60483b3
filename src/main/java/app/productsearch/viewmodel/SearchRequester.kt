/*
 * Declares the Retrofit endpoints for store lists, store stock per l2Id, recommended stores and
 * store product rankings, all under a region and locale path prefix. SearchRequester holds the
 * service together with the request context and response mapper. fetchStoreStocks is its one
 * wrapped call: it fills region and locale from requestConfig and passes the result through
 * handleResponseErrors. The repository calls the other endpoints directly and repeats those steps
 * itself. Every endpoint takes httpFailure, and every call shown passes true.
 */
package app.productsearch.viewmodel

import app.response.RequestContext
import app.response.SchedulerProvider
import app.response.handleResponseErrors
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.StoreProductsRankingResult
import com.quamenix.data.search.entity.SearchRecommendedStore
import com.quamenix.data.store.entity.StoreList
import com.quamenix.data.store.entity.StoreStockDetailList
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All three properties are public because the repository builds requests from service,
 * requestConfig and responseMapper directly.
 */
class SearchRequester(
        val service: StoreSearchService,
        val requestConfig: RequestContext,
        val responseMapper: SchedulerProvider
)
{
    interface StoreSearchService {

        /**
         * Stores filtered by payment options, coordinates, keyword or area, in pages of offset and
         * limit.
         */
        @GET("{region}/api/native-app/v5/{locale}/stores")
        fun searchStores(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Query("payAtStore") payAtStore: Boolean?,
            @Query("clickAndCollect") clickAndCollect: Boolean?,
            @Query("unit") unit: String?,
            @Query("lat") latitude: String?,
            @Query("lon") longitude: String?,
            @Query("keyword") keyword: String?,
            @Query("areaCode") areaCode: String?,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("httpFailure") httpFailure: Boolean
        ): Single<Response<SPAResponseT<StoreList>>>

        /**
         * Stores that stock the product given by l2Id. Here offset and limit are nullable, so both
         * can be left out.
         */
        @GET("{region}/api/native-app/v5/{locale}/l2s/{l2Id}/stores")
        fun searchStoreStocks(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Path("l2Id") l2Id: String,
            @Query("priceGroup") priceGroup: String?,
            @Query("areaCode") areaCode: String?,
            @Query("keyword") keyword: String?,
            @Query("unit") unit: String?,
            @Query("lat") latitude: String?,
            @Query("lon") longitude: String?,
            @Query("storeTypeCode") storeTypeCode: String?,
            @Query("storeItemCode") storeItemCode: String?,
            @Query("storeIds") storeIds: String?,
            @Query("parkingFlg") parkingFlg: Int?,
            @Query("businessStatus") businessStatus: String?,
            @Query("onlyStoreWithStock") onlyStoreWithStock: Boolean?,
            @Query("offset") offset: Int?,
            @Query("limit") limit: Int?,
            @Query("httpFailure") httpFailure: Boolean
        ): Single<Response<SPAResponseT<StoreStockDetailList>>>


        /**
         * Recommended stores, optionally relative to storeId.
         */
        @GET("{region}/api/native-app/v5/{locale}/recommended-stores")
        fun fetchRecommendedStores(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Query("limit") limit: Int,
            @Query("storeId") storeId: String?,
            @Query("httpFailure") httpFailure: Boolean
        ): Single<Response<SPAResponseT<List<SearchRecommendedStore>>>>

        /**
         * Product ranking for one store, with an optional gender filter.
         */
        @GET("{region}/api/native-app/v5/{locale}/stores/{storeId}/products/ranking")
        fun fetchStoreProductsRanking(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Path("storeId") storeId: String,
            @Query("gender") gender: String?,
            @Query("limit") limit: Int,
            @Query("httpFailure") httpFailure: Boolean
        ): Single<Response<SPAResponseT<StoreProductsRankingResult>>>
    }

    /**
     * Named arguments are needed because the service's order differs from this method's: there
     * parkingFlg comes before businessStatus and onlyStoreWithStock. Positional arguments would
     * mix these values up.
     */
    fun fetchStoreStocks(
            l2Id: String,
            priceGroup: String?,
            areaCode: String?,
            keyword: String?,
            unit: String?,
            latitude: String?,
            longitude: String?,
            storeTypeCode: String?,
            storeItemCode: String?,
            storeIds: String?,
            businessStatus: String?,
            onlyStoreWithStock: Boolean?,
            parkingFlg: Int?,
            offset: Int?,
            limit: Int?
    ) = service.searchStoreStocks(
            region = requestConfig.region,
            locale = requestConfig.locale,
            l2Id = l2Id,
            priceGroup = priceGroup,
            areaCode = areaCode,
            keyword = keyword,
            unit = unit,
            latitude = latitude,
            longitude = longitude,
            storeTypeCode = storeTypeCode,
            storeItemCode = storeItemCode,
            storeIds = storeIds,
            parkingFlg = parkingFlg,
            businessStatus = businessStatus,
            onlyStoreWithStock = onlyStoreWithStock,
            offset = offset,
            limit = limit,
            httpFailure = true
        ).handleResponseErrors(
            responseMapper)
}
