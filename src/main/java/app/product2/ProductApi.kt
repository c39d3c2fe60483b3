/*
 * Declares the Retrofit requests for product search, detail, prices, stock, similar products,
 * stylings, purchase history, recommendations, taxonomies and typeahead. Each method fills the
 * {region} and {locale} path segments and returns a Single of a Retrofit Response around an
 * SPAResponseT, so callers can see both the HTTP status and the wrapped result. Retrofit leaves
 * nullable query arguments out of the URL when they are null, so unset optional filters are not
 * sent at all.
 */
package app.product2

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.HomeStylingListResult
import com.quamenix.data.product.entity.KeywordSuggestionResult
import com.quamenix.data.product.entity.L2Id
import com.quamenix.data.product.entity.ProductDetailResult
import com.quamenix.data.product.entity.ProductRecommendationResult
import com.quamenix.data.product.entity.ProductResultSpa
import com.quamenix.data.product.entity.ProductStock
import com.quamenix.data.product.entity.ProductTaxonomyResult
import com.quamenix.data.product.entity.PurchaseHistoryResult
import com.quamenix.data.product.entity.SimilarProductsResult
import com.quamenix.data.product.entity.local.TrendingWordsResult
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single
import retrofit2.Response

interface ProductApi {

    /**
     * Only region, locale and inventoryCondition must be given; every other filter may be null and
     * is then not sent. Each aggregations element becomes its own aggregations[] query pair, so a
     * list of two names adds two pairs.
     */
    @GET("{region}/api/native-app/v5/{locale}/products")
    fun getProducts(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Query("colorCodes") colorCodes: String?,
        @Query("flagCodes") flagCodes: String?,
        @Query("path") path: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("sort") sort: Int?,
        @Query("q") keyword: String?,
        @Query("qs") relaxationQuery: String?,
        @Query("sizeCodes") sizeCodes: String?,
        @Query("priceRanges") priceRanges: String?,
        @Query("ratingRanges") ratingRanges: String?,
        @Query("categoryId") categoryId: Int?,
        @Query("promoId") promoId: Int?,
        @Query("httpFailure") httpFailure: Boolean?,
        @Query("productIds") productIds: String?,
        @Query("priceGroups") priceGroups: String?,
        @Query("aggregations[]") aggregations: List<String>?,
        @Query("inventoryCondition") inventoryCondition: Int,
        @Query("storeId") storeId: String?,
        @Query("queryRelaxationFlag") queryRelaxationFlag: Boolean?
    ): Single<Response<SPAResponseT<ProductResultSpa>>>

    /**
     * The priceGroupSequence argument fills the {priceGroup} segment, as it also does in the
     * prices and stock requests.
     */
    @GET("{region}/api/native-app/v5/{locale}/products/{productId}/price-groups/{priceGroup}/similar-products")
    fun getSimilarProducts(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Path("productId") productId: String,
        @Path("priceGroup") priceGroupSequence: String
    ): Single<Response<SPAResponseT<SimilarProductsResult>>>

    /**
     * The result maps string keys to L2Id values; httpFailure must be given and is sent as true or
     * false.
     */
    @GET("{region}/api/native-app/v5/{locale}/products/{productId}/price-groups/{priceGroup}/prices")
    fun getProductPrices(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Path("productId") productId: String,
        @Path("priceGroup") priceGroupSequence: String,
        @Query("httpFailure") httpFailure: Boolean
    ): Single<Response<SPAResponseT<Map<String, L2Id>>>>

    /**
     * Style hint images: limit must be given, and unlike the style book request this one also
     * takes hashTags and a productId query value.
     */
    @GET("{region}/api/native-app/v5/{locale}/styles/images/sh/normal")
    fun getStylingSh(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Query("styleIds") styleIds: String?,
        @Query("order") order: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int?,
        @Query("hashTags") hashTags: String?,
        @Query("productId") productId: String?
    ): Single<Response<SPAResponseT<HomeStylingListResult>>>

    /**
     * Style book images: this request takes no hashTags and sends its productId argument under the
     * productIds query name.
     */
    @GET("{region}/api/native-app/v5/{locale}/styles/images/sb/normal")
    fun getStylingSb(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Query("styleIds") styleIds: String?,
        @Query("order") order: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int?,
        @Query("productIds") productId: String?
    ): Single<Response<SPAResponseT<HomeStylingListResult>>>

    /**
     * A null uid is left out of the query.
     */
    @GET("{region}/api/native-app/v5/{locale}/recommendations/mine/purchases")
    fun getPurchaseHistory(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Query("uid") uid: String?
    ): Single<Response<SPAResponseT<PurchaseHistoryResult>>>

    /**
     * The device query is left out when null, while httpFailure is always sent.
     */
    @GET("{region}/api/native-app/v5/{locale}/products/{productId}/price-groups/{priceGroup}")
    fun getProductDetail(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Path("productId") productId: String?,
        @Path("priceGroup") priceGroup: String,
        @Query("httpFailure") httpFailure: Boolean,
        @Query("device") device: String?
    ): Single<Response<SPAResponseT<ProductDetailResult>>>

    /**
     * Served from the typeahead-proxy v1 path rather than native-app v5; all three limits must be
     * given, while a null keyword is left out.
     */
    @GET("{region}/api/typeahead-proxy/v1/{locale}/typeahead")
    fun getKeywordSuggestions(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Query("q") keyword: String?,
        @Query("keywordsLimit") keywordsLimit: Int,
        @Query("featuresLimit") featuresLimit: Int,
        @Query("categoriesLimit") categoriesLimit: Int
    ): Single<Response<SPAResponseT<KeywordSuggestionResult>>>

    /**
     * Takes no query values beyond the region and locale path segments.
     */
    @GET("{region}/api/typeahead-proxy/v1/{locale}/trending-words")
    fun getTrendingWords(
        @Path("region") region: String,
        @Path("locale") locale: String
    ): Single<Response<SPAResponseT<TrendingWordsResult>>>

    /**
     * Stock comes back as a map keyed by string; a null storeId leaves the store filter out of the
     * query.
     */
    @GET("{region}/api/native-app/v5/{locale}/products/{productId}/price-groups/{priceGroup}/stock")
    fun getProductStock(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Path("productId") productId: String,
        @Path("priceGroup") priceGroupSequence: String,
        @Query("storeId") storeId: String?
    ): Single<Response<SPAResponseT<Map<String, ProductStock>>>>

    /**
     * The locale is also sent as a separate locale query value, taken from localeQuery and
     * independent of the {locale} path segment.
     */
    @GET("{region}/api/native-app/v5/{locale}/products/recommendations")
    fun getProductRecommendations(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Query("schemes") schemes: String?,
        @Query("url") url: String?,
        @Query("trackingId") trackingId: String?,
        @Query("sub") sub: String?,
        @Query("eventId") eventId: String?,
        @Query("itemIds") itemIds: String?,
        @Query("gender") gender: String?,
        @Query("locale") localeQuery: String?,
        @Query("categoryId") categoryId: Int?,
        @Query("limit") limit: Int?,
        @Query("httpFailure") httpFailure: Boolean
    ): Single<Response<SPAResponseT<ProductRecommendationResult>>>

    /**
     * A null withSubcategories leaves the flag out of the query, whereas false sends it.
     */
    @GET("{region}/api/native-app/v5/{locale}/products/taxonomies")
    fun getTaxonomies(
        @Path("region") region: String,
        @Path("locale") locale: String,
        @Query("withSubcategories") withSubcategories: Boolean?
    ): Single<Response<SPAResponseT<ProductTaxonomyResult>>>
}
