package app.product2

/**
 * The type parameters are not used in any signature; the return types are wildcards or fixed
 * types.
 */
@Suppress("TooManyFunctions")
interface ProductDataSource<ProductT, ProductDetailT, StoreListProductT, ProductTaxonomyT ,KeyWordSuggestionT,ProductCategoryDataT,ProductPickupT,RecommendationProductListT,PDPBannerT,NextModelT,CollectionModelT> {

    fun fetchProducts(): pr.h<*>

    fun refreshProduct(position: Int?, productId: String?, priceGroup: String?): kr.f_2

    /**
     * Returns a Pair of a Boolean and an Int, both worked out from the item pairs and the ids.
     */
    fun findSelection(items: List<Pair<Int, String>>, ids: List<String>): Pair<Boolean, Int>

    /**
     * A single page is refreshed by its index, while loadMore works by offset.
     */
    fun refreshPage(page: Int): kr.c_2

    /**
     * Each observe method returns a stream keyed by productId, separate from the fetch and refresh
     * calls.
     */
    fun observeProductDetail(productId: String?): `as`.d_2<RecommendationProductListT>

    fun refreshTaxonomies(withSubcategories: Boolean?): kr.f_2

    fun observeProducts(): or.a0_2<*>

    fun fetchSimilarProducts(productId: String?, priceGroup: String?): dr.b_2

    fun observeProductStock(productId: String?): `as`.d_2<RecommendationProductListT>

    fun fetchRecommendations(
        schemes: String?,
        url: String?,
        trackingId: String?,
        sub: String?,
        eventId: String?,
        itemIds: String?,
        gender: String?,
        categoryId: Int?,
        limit: Int?
    ): kr.f_2

    fun fetchProductPage(limit: Int?, offset: Int?, sort: Int?): pr.h<*>

    /**
     * Each of the three limits bounds its own section of the suggestions.
     */
    fun fetchKeywordSuggestions(
        keyword: String?,
        keywordsLimit: Int,
        featuresLimit: Int,
        categoriesLimit: Int
    ): pr.l_2<*>

    // The locale is not passed on and no category is set.
    fun fetchRecommendationsForLocale(
        schemes: String?,
        url: String?,
        trackingId: String?,
        sub: String?,
        eventId: String?,
        itemIds: String?,
        gender: String?,
        locale: String?,
        limit: Int?
    ): dr.b_2 = fetchRecommendations(schemes, url, trackingId, sub, eventId, itemIds, gender, null, limit)

    /**
     * Category refreshes take the path and gender as well as the id.
     */
    fun refreshCategory(categoryId: Int?, path: String?, gender: String?): kr.f_2

    fun fetchTrendingWords(): pr.i_2<*>

    fun fetchPurchaseHistory(): pr.h<*>

    fun observeCategory(categoryId: Int?): `as`.d_2<RecommendationProductListT>

    fun observeRecommendations(): or.a0_2<*>

    fun observeTaxonomies(withSubcategories: Boolean): or.a0_2<RecommendationProductListT>

    /** The stored position of the chosen gender tab; -1 while none is stored. */
    fun getPageIndex(): dr.r_2<Int?>

    fun observeKeywordSuggestions(): or.a0_2<*>

    fun observeProductList(): dr.l_2<RecommendationProductListT>

    /** Each product that [loadProduct] loads (only [productId]'s when one is given). */
    fun observeProduct(productId: String? = null): dr.l_2<ProductT>

    /** Loads a product's detail (with its prices and stock) for [observeProduct]. */
    fun loadProduct(productId: String?, priceGroup: String?): kr.f_2

    /**
     * Takes an absolute offset, not a page number.
     */
    fun loadMore(offset: Int): kr.c_2

    /**
     * A count of Ints, separate from the product list stream.
     */
    fun observeTotalCount(): dr.l_2<Int>

    fun fetchStylings(): pr.h<*>

    /**
     * Purchase history is scoped by uid, and the uid may be null.
     */
    fun refreshPurchaseHistory(uid: String?): kr.f_2

    fun observeSimilarProducts(productId: String?): `as`.d_2<RecommendationProductListT>

    fun refreshProductDetail(productId: String?, priceGroup: String?): kr.f_2

    fun observeProductPrices(productId: String?): `as`.d_2<RecommendationProductListT>

    /**
     * storeId may be null; this mirrors the optional storeId query on the stock endpoint.
     */
    fun fetchProductStock(productId: String?, priceGroup: String?, storeId: String?): dr.b_2
}
