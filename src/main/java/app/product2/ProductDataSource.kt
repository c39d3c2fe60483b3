/*
 * Describes a product data source whose fetch, refresh and load methods return RxJava Singles or
 * Completables, and whose observe methods return Subjects or Observables. Eleven type parameters
 * name the item types, though many results are typed loosely as Single<*> or ObservableHide<*>.
 * The only default method is fetchRecommendationsForLocale, which forwards to
 * fetchRecommendations.
 */
package app.product2

@Suppress("TooManyFunctions")
interface ProductDataSource<ProductT, ProductDetailT, StoreListProductT, ProductTaxonomyT ,KeyWordSuggestionT,ProductCategoryDataT,ProductPickupT,RecommendationProductListT,PDPBannerT,NextModelT,CollectionModelT> {

    fun fetchProducts(): io.reactivex.Single<*>

    fun refreshProduct(position: Int?, productId: String?, priceGroup: String?): io.reactivex.Completable

    fun findSelection(items: List<Pair<Int, String>>, ids: List<String>): Pair<Boolean, Int>

    fun refreshPage(page: Int): io.reactivex.Completable

    /**
     * Several observe methods are typed with RecommendationProductListT rather than a
     * detail-specific parameter, and they return a Subject, which callers can both subscribe to
     * and push values into.
     */
    fun observeProductDetail(productId: String?): io.reactivex.subjects.Subject<RecommendationProductListT>

    fun refreshTaxonomies(withSubcategories: Boolean?): io.reactivex.Completable

    /**
     * ObservableHide is the type that Observable.hide() returns, so subscribers cannot cast it
     * back to the Subject behind it.
     */
    fun observeProducts(): io.reactivex.internal.operators.observable.ObservableHide<*>

    fun fetchSimilarProducts(productId: String?, priceGroup: String?): io.reactivex.Completable

    fun observeProductStock(productId: String?): io.reactivex.subjects.Subject<RecommendationProductListT>

    /**
     * The arguments mirror the recommendations request's query values, minus the locale query and
     * httpFailure, which this signature does not carry.
     */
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
    ): io.reactivex.Completable

    fun fetchProductPage(limit: Int?, offset: Int?, sort: Int?): io.reactivex.Single<*>

    /**
     * The arguments mirror the typeahead request, and all three limits are non-null.
     */
    fun fetchKeywordSuggestions(
        keyword: String?,
        keywordsLimit: Int,
        featuresLimit: Int,
        categoriesLimit: Int
    ): io.reactivex.Single<*>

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
    ): io.reactivex.Completable = fetchRecommendations(schemes, url, trackingId, sub, eventId, itemIds, gender, null, limit)

    fun refreshCategory(categoryId: Int?, path: String?, gender: String?): io.reactivex.Completable

    fun fetchTrendingWords(): io.reactivex.Single<*>

    fun fetchPurchaseHistory(): io.reactivex.Single<*>

    fun observeCategory(categoryId: Int?): io.reactivex.subjects.Subject<RecommendationProductListT>

    fun observeRecommendations(): io.reactivex.internal.operators.observable.ObservableHide<*>

    /**
     * Unlike in refreshTaxonomies, withSubcategories here is non-null.
     */
    fun observeTaxonomies(withSubcategories: Boolean): io.reactivex.internal.operators.observable.ObservableHide<RecommendationProductListT>

    /** The stored position of the chosen gender tab; -1 while none is stored. */
    fun getPageIndex(): io.reactivex.Single<Int?>

    fun observeKeywordSuggestions(): io.reactivex.internal.operators.observable.ObservableHide<*>

    fun observeProductList(): io.reactivex.Observable<RecommendationProductListT>

    /** Each product that [loadProduct] loads (only [productId]'s when one is given). */
    fun observeProduct(productId: String? = null): io.reactivex.Observable<ProductT>

    /** Loads a product's detail (with its prices and stock) for [observeProduct]. */
    fun loadProduct(productId: String?, priceGroup: String?): io.reactivex.Completable

    /**
     * Takes only an offset, unlike fetchProductPage, which also takes a limit and a sort.
     */
    fun loadMore(offset: Int): io.reactivex.Completable

    fun observeTotalCount(): io.reactivex.Observable<Int>

    fun fetchStylings(): io.reactivex.Single<*>

    fun refreshPurchaseHistory(uid: String?): io.reactivex.Completable

    fun observeSimilarProducts(productId: String?): io.reactivex.subjects.Subject<RecommendationProductListT>

    fun refreshProductDetail(productId: String?, priceGroup: String?): io.reactivex.Completable

    fun observeProductPrices(productId: String?): io.reactivex.subjects.Subject<RecommendationProductListT>

    /**
     * A null storeId is allowed, matching the optional store filter of the stock request.
     */
    fun fetchProductStock(productId: String?, priceGroup: String?, storeId: String?): io.reactivex.Completable
}
