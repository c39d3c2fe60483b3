/*
 * Loads product, taxonomy, recommendation and purchase-history data through
 * productSearchRepository's API, then publishes the mapped results into BehaviorSubjects and
 * string-keyed MemoryCaches that the observe methods expose. Each refresh or fetch returns a
 * Completable or Single that does nothing until it is subscribed. Its doOnSuccess and doOnError
 * handler objects write into those sinks, which they reach through the star-projected cast getters
 * defined here. Product detail loading zips four requests, merges listing prices and stock into
 * each l2 entry, stores a ProductCache and emits banner, next-model and collection pairs. Gender
 * selection state is shared by the genderPrefs keys "product_gender" and
 * "product_home_spinner_gender", by genderObservable and by versionPrefs.
 */
package app.product2

import android.content.SharedPreferences
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.Currency
import com.quamenix.data.product.entity.KeywordSuggestionResult
import com.quamenix.data.product.entity.L2Id
import com.quamenix.data.product.entity.ProductBaseSku
import com.quamenix.data.product.entity.ProductDetailResult
import com.quamenix.data.product.entity.ProductRecommendationResult
import com.quamenix.data.product.entity.ProductResult
import com.quamenix.data.product.entity.ProductResultSpa
import com.quamenix.data.product.entity.ProductStock
import com.quamenix.data.product.entity.ProductTaxonomyGenderItem
import com.quamenix.data.product.entity.ProductTaxonomyItem
import com.quamenix.data.product.entity.ProductTaxonomyResult
import com.quamenix.data.product.entity.PurchaseHistoryResult
import com.quamenix.data.product.entity.RecommendResult
import com.quamenix.data.product.entity.SalesPriceSummarySpa
import com.quamenix.data.product.entity.SimilarProductsResult
import com.quamenix.data.product.entity.TaxonomyParameter
import com.quamenix.data.product.entity.TaxonomyReaderLocal
import com.quamenix.data.product.entity.local.PreferencesHolder
import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductColorCache
import app.devices.auth.AuthStateSource
import common.RxFunctionAdapter
import app.response.Converter
import app.response.MemoryCache
import core.RxExtensions
import extensions.CommonUtils
import fallback.ErrorFallback
import functions.RxConsumerAdapter
import io.reactivex.internal.functions.Functions
import mapper.ProductMappers
import app.action.AccountPrefs
import app.action.UserSettings
import storeselection.StoreSelectionStorage
import io.reactivex.subjects.BehaviorSubject

/**
 * Each type parameter is a raw response shape that exactly one injected converter turns into a
 * domain result, so the repository never inspects those types itself.
 */
class ProductRepositoryImpl<ProductT : Any,
        ProductDetailT : Any,
        StoreListProductT : Any,
        ProductTaxonomyT : Any,
        KeywordSuggestionT : Any,
        ProductCategoryDataT : Any,
        ProductPickupT : Any,
        RecommendationProductListT : Any,
        PDPBannerT : Any,
        NextModelT : Any,
        CollectionModelT : Any>(
    val productCache: ProductCacheStore,
    val productSearchRepository: ProductSearchRepository,
    preferencesHolder: PreferencesHolder,
    uiPrefs: StoreSelectionStorage,
    val productMapper: Converter<ProductT, ProductCache>,
    val productDetailMapper: Converter<ProductDetailT, ProductCache>,
    val storeListMapper: Converter<StoreListProductT, ProductResult>,
    val taxonomyMapper: Converter<ProductTaxonomyT, ProductTaxonomyResult>,
    val keywordSuggestionMapper: Converter<KeywordSuggestionT, Pair<ProductTaxonomyResult, KeywordSuggestionResult?>>,
    val categoryDataMapper: Converter<ProductCategoryDataT, TaxonomyParameter>,
    val pickupMapper: Converter<ProductPickupT, ProductResultSpa>,
    val homeItemMapper: Converter<RecommendationProductListT, ProductRecommendationResult.ProductItemResult>,
    val alternateHomeItemMapper: Converter<RecommendationProductListT, ProductRecommendationResult.ProductItemResult>,
    val sectionItemMapper: Converter<RecommendationProductListT, ProductRecommendationResult.ProductItemResult>,
    val historyItemMapper: Converter<RecommendationProductListT, ProductRecommendationResult.ProductItemResult>,
    val recommendationResponseMapper: Converter<RecommendationProductListT, SPAResponseT<ProductRecommendationResult>>,
    val bannerMapper: Converter<PDPBannerT, SPAResponseT<ProductDetailResult>>,
    val nextModelMapper: Converter<NextModelT, SPAResponseT<ProductDetailResult>>,
    val collectionModelMapper: Converter<CollectionModelT, SPAResponseT<ProductDetailResult>>,
    val taxonomyReader: TaxonomyReaderLocal,
    val genderPrefs: SharedPreferences,
    val versionPrefs: UserSettings,
    val accountPrefs: AccountPrefs,
    val countryConfig: AuthStateSource
) : ProductDataSource<ProductT,
        ProductDetailT,
        StoreListProductT,
        ProductTaxonomyT,
        KeywordSuggestionT,
        ProductCategoryDataT,
        ProductPickupT,
        RecommendationProductListT,
        PDPBannerT,
        NextModelT,
        CollectionModelT> {

    // Starts false. refreshTaxonomies sets it to true before its request starts, and
    // observeKeywordSuggestions exposes it.
    val defaultSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /** The loading flag, as the taxonomy handlers clear it. */
    val booleanRelay: BehaviorSubject<Boolean> get() = defaultSubject
    // Created without an initial value. observePreferredHomeGender prepends the stored spinner
    // value, so its subscribers still get a value at once, and findSelection pushes later changes.
    val genderObservable: BehaviorSubject<Int> = BehaviorSubject.create()

    init {
        // an extra subject is created here without being kept
        BehaviorSubject.create<Any>()
    }

    // Read by observeCategory, which keys it with categoryId.toString(), so a null id looks up the
    // key "null" rather than an empty key.
    val categoryObservable = MemoryCache<RecommendationProductListT>(0)
    // Read by observeSimilarProducts, keyed by queryCategory, with null mapped to "".
    val keywordObservable = MemoryCache<RecommendationProductListT>(0)
    // Read by observeProductStock, keyed by gender, with null mapped to "".
    val genderObservable2 = MemoryCache<RecommendationProductListT>(0)
    // Exposed by observeProductList and by observeTaxonomies(false). Handlers reach it as
    // homeRecommendations.
    val recommendationObservable: BehaviorSubject<RecommendationProductListT> = BehaviorSubject.create()
    // Exposed by observeTaxonomies(true). Handlers reach it as alternateRecommendations.
    val alternateHomeObservable: BehaviorSubject<RecommendationProductListT> = BehaviorSubject.create()
    // Exposed by observeRecommendations. Handlers reach it as defaultRecommendations.
    val homeObservable: BehaviorSubject<RecommendationProductListT> = BehaviorSubject.create()
    // Read by observeProductPrices, keyed by uid, with null mapped to "".
    val uidObservable = MemoryCache<RecommendationProductListT>(0)
    // Read by observeProductDetail, keyed by categoryId, with null mapped to "". Handlers reach it
    // as sectionSource.
    val rObservable = MemoryCache<RecommendationProductListT>(0)
    // Each emission pairs the productProperties that fetchSimilarProducts was called with and the
    // mapped value, so subscribers can drop emissions that belong to another product.
    val bannerListObservable: BehaviorSubject<Pair<String?, PDPBannerT>> = BehaviorSubject.create()
    val nextModelObservable: BehaviorSubject<Pair<String?, NextModelT>> = BehaviorSubject.create()
    val collectionObservable: BehaviorSubject<Pair<String?, CollectionModelT>> = BehaviorSubject.create()
    val isRecommendItemAFlower: BehaviorSubject<Boolean> = BehaviorSubject.create()
    // Exposed by observeProducts and observeProduct, so every product id sees the latest product
    // pushed here.
    val productItemObservable: BehaviorSubject<ProductT> = BehaviorSubject.create()

    // The sinks and mappers under the names the response handlers use (they hold this repository star-projected).
    @Suppress("UNCHECKED_CAST") val alternateRecommendations get() = alternateHomeObservable as BehaviorSubject<Any>
    // The handler-side names do not follow the field names: homeRecommendations is
    // recommendationObservable and defaultRecommendations is homeObservable. Each cast is
    // unchecked, so a value of the wrong type fails only when a typed subscriber receives it.
    @Suppress("UNCHECKED_CAST") val homeRecommendations get() = recommendationObservable as BehaviorSubject<Any>
    @Suppress("UNCHECKED_CAST") val defaultRecommendations get() = homeObservable as BehaviorSubject<Any>
    @Suppress("UNCHECKED_CAST") val productSubject get() = productItemObservable as BehaviorSubject<Any>
    @Suppress("UNCHECKED_CAST") val keywordSource get() = keywordObservable as MemoryCache<Any?>
    @Suppress("UNCHECKED_CAST") val genderSource get() = genderObservable2 as MemoryCache<Any?>
    @Suppress("UNCHECKED_CAST") val categorySource get() = categoryObservable as MemoryCache<Any?>
    @Suppress("UNCHECKED_CAST") val sectionSource get() = rObservable as MemoryCache<Any?>
    @Suppress("UNCHECKED_CAST") val uidSource get() = uidObservable as MemoryCache<Any?>
    // These widen the item mappers' input to Any and their output to nullable, so star-projected
    // handlers can pass raw responses without knowing the type arguments.
    @Suppress("UNCHECKED_CAST") val recommendationItem1Mapper get() = homeItemMapper as Converter<Any, ProductRecommendationResult.ProductItemResult?>
    @Suppress("UNCHECKED_CAST") val recommendationItem2Mapper get() = alternateHomeItemMapper as Converter<Any, ProductRecommendationResult.ProductItemResult?>
    @Suppress("UNCHECKED_CAST") val recommendationItem3Mapper get() = sectionItemMapper as Converter<Any, ProductRecommendationResult.ProductItemResult?>
    @Suppress("UNCHECKED_CAST") val recommendationItem4Mapper get() = historyItemMapper as Converter<Any, ProductRecommendationResult.ProductItemResult?>
    @Suppress("UNCHECKED_CAST") val productCacheMapper get() = productMapper as Converter<Any, ProductCache>
    // Forwards to toProductCaches with the same defaults, giving handlers a shorter name to call.
    fun mapRecommendations(
        first: ProductRecommendationResult.ProductItemResult?,
        second: ProductRecommendationResult.ProductItemResult? = null,
        third: ProductRecommendationResult.ProductItemResult? = null
    ) = toProductCaches(first, second, third)

    // Static entry points that handler classes call with a star-projected repository, so they need
    // none of the eleven type arguments.
    companion object {
        @JvmStatic
        fun toProductCache(
            repository: ProductRepositoryImpl<*, *, *, *, *, *, *, *, *, *, *>,
            dataSet: SPAResponseT<out ProductDetailResult?>,
            prodId: String?,
            simRes: SimilarProductsResult?
        ): ProductCache? = repository.buildProductCache(SPAResponseT(dataSet.status, dataSet.result), prodId, simRes)

        // Wraps the given histories through toProductItemResult. Null histories give an item
        // result whose items list is null.
        @JvmStatic
        fun emptyProductItem(
            repository: ProductRepositoryImpl<*, *, *, *, *, *, *, *, *, *, *>,
            histories: List<PurchaseHistoryResult.PurchaseHistory>?
        ) = repository.toProductItemResult(histories)
    }

    // hide() keeps subscribers from casting the result back to the subject and emitting into it.
    override fun observeProductList(): io.reactivex.Observable<RecommendationProductListT> = recommendationObservable.hide()

    override fun observeProduct(productId: String?): io.reactivex.Observable<ProductT> = observeProducts()

    // Forwards to refreshProductDetail: productId becomes the detail key and priceGroup becomes
    // categoryOrigin.
    override fun loadProduct(productId: String?, priceGroup: String?) = refreshProductDetail(productId, priceGroup)

    // fromCallable defers the work until subscription. The same RepositoryCallable class also
    // backs fetchProducts (0) and fetchStylings (1).
    override fun fetchPurchaseHistory() = io.reactivex.Single.fromCallable(RepositoryCallable(this, 2))

    // Returns null when the result is null, when l1Ids is null, or when l1Ids is empty. Only a
    // detail with at least one l1 id is converted.
    fun buildProductCache(
        dataSet: SPAResponseT<ProductDetailResult>,
        prodId: String?,
        simRes: SimilarProductsResult?
    ): ProductCache? {
        val result = dataSet.result
        val validL1Res = result?.l1Ids ?: return null
        if (validL1Res.isEmpty()) return null

        return ProductMappers.toProductCache(result, prodId, simRes)
    }

    // Maps each purchase history to a RecommendResult field by field, so the history can be fed
    // through the same recommendation paths. A null l1Id becomes listOf(""), so l1Ids always has
    // exactly one entry.
    fun toProductItemResult(
        histories: List<PurchaseHistoryResult.PurchaseHistory>?
    ): ProductRecommendationResult.ProductItemResult {
        val items = histories?.map { history ->
            RecommendResult(
                history.prices,
                history.rating,
                history.representative,
                history.productId,
                null,
                history.priceGroup,
                listOf(history.l1Id ?: ""),
                history.name,
                history.genderName,
                history.images,
                history.colors,
                history.sizes,
                history.plds
            )
        }
        return ProductRecommendationResult.ProductItemResult(null, items)
    }

    fun toProductCaches(
        first: ProductRecommendationResult.ProductItemResult?,
        second: ProductRecommendationResult.ProductItemResult? = null,
        third: ProductRecommendationResult.ProductItemResult? = null
    ): List<ProductCache> {
        // Items are concatenated in the order first, second, third, and any null input adds
        // nothing. The filter drops items that have no productId or whose id is already in
        // productCache. It checks the cache only, not the merged list, so an id present in two
        // inputs gives two entries. Nothing is written to the cache here.
        val merged = (first?.items ?: emptyList()) + (second?.items ?: emptyList()) + (third?.items ?: emptyList())
        return merged
            .filter { item -> item.productId?.let { !productCache.containsId(it) } ?: false }
            .map { item ->
                val cache = ProductCache()
                val representative = item.representative
                // Flags come from the representative SKU and are converted with the flag argument
                // set to true.
                cache.flags = representative?.flags?.let { ProductMappers.toFlagList(it, true, null) }
                cache.prices = item.prices?.let { ProductMappers.toSalesPrice(it, item.representative) }
                cache.productId = item.productId
                cache.priceGroupSequence = item.priceGroup
                cache.l1Id = item.l1Ids?.firstOrNull()
                cache.name = item.name
                cache.genderName = item.genderName
                cache.repColorDisplayCode = representative?.color?.displayCode

                val l2Id = representative?.l2Id
                val communicationCode = representative?.communicationCode
                val color = representative?.color?.let { ProductMappers.toProductColor(it, cache, false) }
                val size = representative?.size?.let { ProductMappers.toProductSize(it) }
                val pld = representative?.pld?.let { ProductMappers.toProductPld(it) }
                // The booleans are true only when the flag is explicitly true, so a missing
                // representative, color or display counts as false.
                val onSale = representative?.sales == true
                val shown = representative?.color?.display?.showFlag == true
                // The representative SKU keeps l2Id and communicationCode but leaves the second
                // field null and the final flag false.
                cache.repSku = ProductBaseSku(l2Id, null, communicationCode, color, size, pld, onSale, shown, false)
                cache.listImages = ProductMappers.toImages(item)

                // Colors are added only when cache.colors is non-null. The hidden flag stored is
                // the inverse of showFlag: showFlag true stores false.
                item.colors?.forEach { colorSpa ->
                    cache.colors?.let { colors ->
                        val colorCache = ProductColorCache(
                            0L,
                            colorSpa.code,
                            colorSpa.displayCode,
                            colorSpa.filterCode,
                            colorSpa.name,
                            !colorSpa.display.showFlag,
                            false
                        )
                        // Links each color back to its owning product before it is added to the
                        // list.
                        colorCache.product?.setTarget(cache)
                        colors.add(colorCache)
                    }
                }
                // A SKU entry is added only when a representative exists and cache.skus is
                // non-null.
                representative?.let { cache.skus?.add(ProductMappers.toSkuCache(it, cache)) }
                cache.salesAvailable = representative?.sales == true
                cache.displayAvailable = representative?.color?.display?.showFlag == true
                cache.sizes = ProductMappers.toSizes(item)
                cache.plds = ProductMappers.toPlds(item)
                cache
            }
    }

    override fun fetchProducts() = io.reactivex.Single.fromCallable(RepositoryCallable(this, 0))

    // Uses fixed scheme and url strings with a page size of 20. The category, subcategory and
    // price-group filters are left null.
    override fun refreshCategory(offset: Int?, productId: String?, gender: String?): io.reactivex.Completable =
        fetchRecommendations("productlisting1_rr", "APPPRODUCTLISTING", productId, gender, null, null, null, offset, 20)

    // Returns (changed, spinnerIndex). If versionPrefs already holds a value of zero or more, it
    // returns (false, current) at once. Otherwise it shifts the spinner by the length difference
    // between the two lists.
    override fun findSelection(categoryList: List<Pair<Int, String>>, categoryString: List<String>): Pair<Boolean, Int> {
        val oldGender = genderPrefs.getInt("product_gender", -1)
        val currentGenderSpinner = genderPrefs.getInt("product_home_spinner_gender", 0)
        val oldDefaultGenderTemp = versionPrefs.getVersionCode()

        if (oldDefaultGenderTemp >= 0)
            return Pair(false, currentGenderSpinner)

        // Example: categoryString has 4 entries, categoryList has 3, and the spinner is at 0, so
        // the result is 4 - 3 + 0 = 1.
        val defaultGender = categoryString.size - categoryList.size + currentGenderSpinner
        if (defaultGender != currentGenderSpinner &&
            defaultGender >= 0 && defaultGender < categoryString.size) {
            // The shift is applied only if the current spinner position equals the index of the
            // stored "product_gender" id in categoryList. indexOfFirst gives -1 when that id is
            // not found.
            val id = categoryList.indexOfFirst { it.first == oldGender }
            if (currentGenderSpinner == id) {

                // Persists the new index, emits it to observePreferredHomeGender subscribers, and
                // stores it in versionPrefs. Since defaultGender is known to be zero or more,
                // every later call returns early.
                CommonUtils.putInt(genderPrefs, "product_home_spinner_gender", defaultGender)
                genderObservable.onNext(defaultGender)
                versionPrefs.setVersionCode(defaultGender)

                return  Pair(true, defaultGender)
            }
        }

        return  Pair(false, currentGenderSpinner)
    }

    override fun refreshPage(index: Int): io.reactivex.Completable {
        // fromAction runs the callable only on subscription. Here the mode argument is 1, while
        // loadMore passes 0 with the same index.
        return io.reactivex.Completable.fromAction(AlternateRecommendationsCallable(this, index, 1))
    }

    override fun observeProductStock(
        gender: String?
    ) = genderObservable2[gender.orEmpty()]

    override fun refreshTaxonomies(gender: Boolean?): io.reactivex.Completable {
        // The flag is raised before the request is built, so observers see loading even if the
        // request fails at once.
        defaultSubject.onNext(true)
        val repository = productSearchRepository
        val config = repository.session
        val single = RxExtensions.applySchedulers(
            repository.api.getTaxonomies(config.getRegion(), config.getLocale(), gender),
            repository.scheduler
        )
        // The success handler receives the flatMapped value, not the raw response. The error
        // handler runs, and then the error still reaches the Completable's subscriber.
        val transformed = single.flatMap(RxFunctionAdapter(PersonalizedProductsTransform, 25))
        val handled = io.reactivex.internal.operators.single.SingleDoOnSuccess(transformed, ResultConsumerAdapter(TaxonomyHandler(this), 2))
        val finished = io.reactivex.internal.operators.single.SingleDoOnError(handled, ResultConsumerAdapter(TaxonomyErrorHandler(this), 3))
        return io.reactivex.Completable.fromSingle(finished)
    }

    override fun observeProducts() = CommonUtils.asObservable(productItemObservable, productItemObservable)

    override fun fetchSimilarProducts(
        productProperties: String?,
        parentId: String?
    ): io.reactivex.Completable {

        // Fails without sending any request when parentId is null.
        if (parentId == null) return io.reactivex.Completable.error(IllegalArgumentException("priceGroupSequence is null"))

        val repository = productSearchRepository
        val api = repository.api
        val config = repository.session
        val schedulers = repository.scheduler

        // The prices, stock and similar-products requests each fall back through ErrorFallback
        // when they fail, so their failure does not end the zip. No fallback is added here to the
        // detail request.
        val rData = io.reactivex.internal.operators.single.SingleOnErrorReturn(
            RxExtensions.applySchedulers(
                api.getProductPrices(config.getRegion(), config.getLocale(), productProperties.orEmpty(), parentId, true),
                schedulers
            ),
            ErrorFallback(0),
            null
        )
        // Despite its name, this variable holds the detail request. It fills the combiner's second
        // parameter.
        val productPrices = repository.getProductDetail(productProperties, parentId)
        val productStock = io.reactivex.internal.operators.single.SingleOnErrorReturn(
            RxExtensions.applySchedulers(
                api.getProductStock(config.getRegion(), config.getLocale(), productProperties.orEmpty(), parentId, null),
                schedulers
            ),
            ErrorFallback(1),
            null
        )
        val simProduct = io.reactivex.internal.operators.single.SingleOnErrorReturn(
            RxExtensions.applySchedulers(
                api.getSimilarProducts(config.getRegion(), config.getLocale(), productProperties.orEmpty(), parentId),
                schedulers
            ),
            ErrorFallback(2),
            null
        )

        // The parameter order matches the zipArray sources: listing prices, detail, stock, similar
        // products. The l2 entries of the detail are updated in place.
        val combiner = io.reactivex.functions.Function4 { productPricesListing: SPAResponseT<Map<String, L2Id>>,
                                prodDetails: SPAResponseT<ProductDetailResult>,
                                prodStock: SPAResponseT<Map<String, ProductStock>>,
                                similarProducts: SPAResponseT<SimilarProductsResult> ->
            prodDetails.result?.l2s?.forEach { l2 ->
                val id = productPricesListing.result?.get(l2.l2Id)
                val currentPrices = l2.prices
                l2.prices = if (currentPrices != null) {
                    // The value comes from the listing promo, then the listing base, then the l2's
                    // own base, then 0.0. Example: promo null and listing base 12 give 12.0.
                    val priceValue = id?.promo?.value?.toDouble()
                        ?: id?.base?.value?.toDouble() ?: l2.prices?.base?.value ?: 0.0

                    // the promo price wins, then the base price, then the listing's own price
                    val baseCurrency = id?.base?.currency
                    // The currency is picked separately from the value. A promo value with a null
                    // promo currency takes the listing base currency, or else the l2's own
                    // currency, or else "".
                    val currencyCode = id?.promo?.currency?.code
                        ?: (if (baseCurrency != null) baseCurrency.code else l2.prices?.base?.currency?.code ?: "")
                    val currencySymbol = id?.promo?.currency?.symbol
                        ?: (if (baseCurrency != null) baseCurrency.symbol else l2.prices?.base?.currency?.symbol ?: "")

                    // copy replaces only the first field of the price summary. An l2 whose prices
                    // were null stays null.
                    currentPrices.copy(SalesPriceSummarySpa.Price(Currency(currencyCode, currencySymbol), priceValue))
                } else {
                    null
                }
                // The flag defaults to false when the stock map has no entry for this l2Id.
                l2.backInStockAvailable = prodStock.result?.get(l2.l2Id)?.backInStock ?: false
            }
            val detail = prodDetails.result
            // A data-class copy is shallow, so it shares the l2s list that was changed in place
            // above.
            val dataSetCopy = detail?.copy(l2s = detail.l2s)

            // The cache is written only when buildProductCache returns non-null, that is, when the
            // detail has l1 ids.
            buildProductCache(prodDetails.copy(result = dataSetCopy), parentId, similarProducts.result)?.let {
                productCache.put(it)
            }

            // The three mappers convert the whole detail response. Their pairs are emitted even
            // when no cache entry was written.
            val bannerList = bannerMapper.convert(prodDetails)
            prodDetails.result?.nextModelProducts
            val nextModel = nextModelMapper.convert(prodDetails)
            val collectionModel = collectionModelMapper.convert(prodDetails)

            bannerListObservable.onNext(Pair(productProperties, bannerList))
            nextModelObservable.onNext(Pair(productProperties, nextModel))
            collectionObservable.onNext(Pair(productProperties, collectionModel))
            // This emits true only when isFlowerProduct is explicitly true; a null flag emits
            // false.
            isRecommendItemAFlower.onNext(prodDetails.result?.isFlowerProduct == true)
        }

        // The Completable completes after the combiner's side effects have run, and the combined
        // value is discarded.
        return io.reactivex.Completable.fromSingle(io.reactivex.Single.zipArray(Functions.toFunction(combiner), rData, productPrices, productStock, simProduct))
    }

    override fun observeProductDetail(categoryId: String?) = rObservable[categoryId.orEmpty()]

    override fun fetchRecommendations(
        schemes: String?,
        url: String?,
        productId: String?,
        gender: String?,
        categoryId: String?,
        subcategoryId: String?,
        priceGroupId: String?,
        offset: Int?,
        limit: Int?
    ): io.reactivex.Completable {
        // Example: a gender of " " is blank, so the account's subscriptionId is sent as the
        // segment instead.
        val segment = if (!gender.isNullOrBlank()) gender else accountPrefs.subscriptionId
        val repository = productSearchRepository
        val config = repository.session
        val single = RxExtensions.applySchedulers(
            repository.api.getProductRecommendations(
                config.getRegion(), config.getLocale(), schemes, url, productId, segment, categoryId,
                subcategoryId, priceGroupId, config.getLocale(), offset, limit, true
            ),
            repository.scheduler
        )
        // Both success handlers run in order: RecommendSchemeHandler first, then
        // RecommendSchemeDispatcher, which also receives the paging and filter arguments.
        val mapped = io.reactivex.internal.operators.single.SingleDoOnSuccess(single, RxConsumerAdapter(RecommendSchemeHandler(this, url.orEmpty()), 29))
        val published = io.reactivex.internal.operators.single.SingleDoOnSuccess(
            mapped,
            ResultConsumerAdapter(RecommendSchemeDispatcher(url.orEmpty(), schemes.orEmpty(), this, subcategoryId, priceGroupId, offset), 0)
        )
        // The error handler gets subcategoryId, and the error still propagates to the subscriber
        // after it runs.
        val finished = io.reactivex.internal.operators.single.SingleDoOnError(published, ResultConsumerAdapter(RecommendErrorHandler(this, subcategoryId), 1))
        return io.reactivex.Completable.fromSingle(finished)
    }

    override fun fetchProductPage(
        genderId: Int?,
        l1Id: Int?,
        l2Id: Int?
    ) = io.reactivex.Single.fromCallable(TaxonomyIdsCallable(this, genderId, l1Id, l2Id))

    // The mapped result goes straight to the caller. Nothing is published into the subjects or
    // caches.
    override fun fetchKeywordSuggestions(
        keyword: String?,
        filterId: Int,
        offset: Int,
        limit: Int
    ) = RxExtensions.applySchedulers(
            productSearchRepository.api.getKeywordSuggestions(
                productSearchRepository.session.getRegion(),
                productSearchRepository.session.locale,
                keyword,
                filterId,
                offset,
                limit
            ),
            productSearchRepository.scheduler
        ).map(RxFunctionAdapter(TaxonomyTreeReader(this), 22))

    override fun refreshProduct(
        gender: Int?,
        category: String?,
        subcategory: String?
    ): io.reactivex.Completable {
        // Only gender, category and subcategory are set. Every other search filter is passed as
        // null.
        val single = productSearchRepository.searchProducts(
            gender, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            category, subcategory
        )
        val handled = io.reactivex.internal.operators.single.SingleDoOnSuccess(single, RxConsumerAdapter(ProductListingHandler(this), 25))
        val finished = io.reactivex.internal.operators.single.SingleDoOnError(handled, RxConsumerAdapter(ProductListingErrorHandler(this), 26))
        return io.reactivex.Completable.fromSingle(finished)
    }

    // Returns the raw response with the repository's schedulers applied, without mapping it.
    override fun fetchTrendingWords() = RxExtensions.applySchedulers(
        productSearchRepository.api.getTrendingWords(
            productSearchRepository.session.getRegion(),
            productSearchRepository.session.locale
        ),
        productSearchRepository.scheduler
    )

    override fun fetchStylings() = io.reactivex.Single.fromCallable(RepositoryCallable(this, 1))

    override fun observeCategory(
        categoryId: Int?
    ) = categoryObservable[categoryId.toString()]

    override fun observeKeywordSuggestions() = CommonUtils.asObservable(defaultSubject, defaultSubject)

    override fun observeTaxonomies(genderguided: Boolean) =
        if (genderguided) CommonUtils.asObservable(alternateHomeObservable, alternateHomeObservable)
        else CommonUtils.asObservable(recommendationObservable, recommendationObservable)

    override fun observeRecommendations() = CommonUtils.asObservable(homeObservable, homeObservable)

    // startWith reads the stored spinner value at call time. distinctUntilChanged drops a later
    // emission equal to the one before it, such as a stored 2 followed by an emitted 2.
    fun observePreferredHomeGender() =
        genderObservable.startWith(genderPrefs.getInt("product_home_spinner_gender", 0)).distinctUntilChanged()

    // Reads the local taxonomy tree on every call. Each level is looked up by id in its own flat
    // list, so a level is not checked against its parent. An id that is null or not found leaves
    // that level null.
    fun resolveTaxonomy(
        genderId: Int?,
        classId: Int?,
        categoryId: Int?,
        subcategoryId: Int?
    ): ProductCategoryDataT {

        fun resolveGender(data: ProductTaxonomyResult?, gender: Int?): ProductTaxonomyGenderItem? {
            return data?.genders?.firstOrNull { gender == it.id }
        }

        fun resolveClass(data: ProductTaxonomyResult?, cat: Int?): ProductTaxonomyItem? {
            return data?.classes?.firstOrNull { cat == it.id }
        }

        fun resolveCategory(data: ProductTaxonomyResult?, crtCategory: Int?): ProductTaxonomyItem? {
            return data?.categories?.firstOrNull { crtCategory == it.id }
        }

        fun resolveSubCategory(data: ProductTaxonomyResult?, subCategory: Int?): ProductTaxonomyItem? {
           return data?.subcategories?.firstOrNull { subCategory == it.id }
        }

        val data = taxonomyReader.readTaxonomyTree()
        val gender = resolveGender(data, genderId)
        val clz = resolveClass(data, classId)
        val category = resolveCategory(data, categoryId)
        val subcategory = resolveSubCategory(data, subcategoryId)

        return categoryDataMapper.convert(TaxonomyParameter(gender, clz, category, subcategory))
    }

    override fun loadMore(index: Int): io.reactivex.Completable {
        return io.reactivex.Completable.fromAction(AlternateRecommendationsCallable(this, index, 0))
    }

    // Subtracts one from any positive spinner position and passes zero or negative values through.
    // Example: 3 becomes 2 and 0 stays 0.
    override fun observeTotalCount(): io.reactivex.Observable<Int> =
        observePreferredHomeGender().flatMap(
            RxFunctionAdapter({ position: Int -> io.reactivex.Observable.just(if (position > 0) position - 1 else position) }, 20)
        )

    // Reads "product_gender" once, when called, and returns -1 when it is unset. It does not read
    // the spinner key.
    override fun getPageIndex(): io.reactivex.Single<Int?> = io.reactivex.Single.just(genderPrefs.getInt("product_gender", -1))

    override fun refreshPurchaseHistory(uid: String?): io.reactivex.Completable {
        val repository = productSearchRepository
        val config = repository.session
        val single = RxExtensions.applySchedulers(
            repository.api.getPurchaseHistory(config.getRegion(), config.getLocale(), uid),
            repository.scheduler
        )
        // The error and success handlers are attached in that order. Only one of them runs for a
        // given request.
        val handled = io.reactivex.internal.operators.single.SingleDoOnError(single, RxConsumerAdapter(ProductDetailErrorHandler(this), 27))
        val finished = io.reactivex.internal.operators.single.SingleDoOnSuccess(handled, RxConsumerAdapter(PurchaseHistoryHandler(this), 28))
        return io.reactivex.Completable.fromSingle(finished)
    }

    override fun observeSimilarProducts(
        queryCategory: String?
    ) = keywordObservable[queryCategory.orEmpty()]

    // The map step runs ProductDetailCacheWriter for its side effects, and the Completable then
    // discards the value. The request gets categoryOrigin or "", while the writer gets
    // categoryOrigin unchanged.
    override fun refreshProductDetail(prodPrice: String?, categoryOrigin: String?): io.reactivex.Completable {
        val single = productSearchRepository.getProductDetail(prodPrice, categoryOrigin.orEmpty())
        val mapped = single.map(RxFunctionAdapter(ProductDetailCacheWriter(this, categoryOrigin), 21))
        return io.reactivex.Completable.fromSingle(mapped)
    }

    override fun observeProductPrices(uid: String?) = uidObservable[uid.orEmpty()]

    override fun fetchProductStock(
        productId: String?,
        userId: String?,
        gender: String?
    ): io.reactivex.Completable {

        // Passes fixed scheme and url strings and 30 as the last argument, along with productId,
        // userId and gender.
        return fetchRecommendationsForLocale("gender1_rr", "APPHOME", productId, userId, null, null, gender, null, 30)
    }
}
