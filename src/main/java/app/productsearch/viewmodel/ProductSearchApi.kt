/*
 * Declares a search repository in which request methods return a Completable, and their results
 * are read separately through observable streams, most of them selected by a string key such as a
 * product code or store ID. Only searchProductsByFilters hands its response back directly, as a
 * Single. The type parameters fix what the product, recommended-store and store-list streams
 * carry. Two nested enums supply the string and numeric values for distance units and search
 * limits.
 */
package app.productsearch.viewmodel

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductResultSpa
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.Completable
import storeselection.StoreSelection
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.subjects.Subject

interface ProductSearchApi<PRODUCT : Any, STORE : Any, RECOMMENDED_STORE : Any, STORELIST : Any> {

    /** The store stocks that fetchStoreProductsByQuery loads. */
    fun productsObservable(): Observable<STORELIST>

    /**
     * Recommended stores paired with their key; ObservableHide hides the backing source, so a
     * subscriber cannot cast the stream back to a subject and push into it.
     */
    fun storesObservable(): ObservableHide<Pair<String, RECOMMENDED_STORE>>

    /** The store lists that fetchRecommendedStoresByDistance loads. */
    fun observeStoreList(): Observable<STORELIST>

    /** The store stocks that searchProducts loads for one product (by its l2Id). */
    fun observeStoreSelection(): Observable<STORELIST>

    /** The store stocks that fetchStoreStock loads for the given stores. */
    fun observeInventory(): Observable<STORELIST>

    /**
     * Like the other ObservableHide streams here, it exposes a list of recent search strings as
     * read-only.
     */
    fun getRecentSearchesStream(): ObservableHide<List<String>>

    /**
     * Takes a StoreSelection and returns nothing; getSearchState is the matching read of a
     * StoreSelection.
     */
    fun restoreState(storeSelection: StoreSelection)

    fun getSearchState(): StoreSelection

    /** The detail results that fetchProductDetail stored under the key. */
    fun observeStore(storeCode: String?): Observable<PRODUCT>

    /**
     * keyword defaults to true, and DeferredStoreFetch passes false; the Completable reports only
     * completion or failure, not the stores themselves.
     */
    fun fetchRecommendedStores(storeCode: String, pageNumber: Int, postCode: String?, keyword: Boolean = true): Completable

    /**
     * Stream of one recommended store selected by id; the id may be null.
     */
    fun observeStoreById(id: String?): Observable<RECOMMENDED_STORE>

    /**
     * Every filter after offset defaults to null, so callers name only the ones they set. gender,
     * categories and brands take sets of codes, while colors takes a single string.
     */
    fun searchProductsByFilters(keyword: String,
                                limit: Int?,
                                offset: Int?,
                                storeCode: String? = null,
                                languageCode: String? = null,
                                inventory: Boolean? = null,
                                radius: Int? = null,
                                latitude: String? = null,
                                sort: Int? = null,
                                gender: Set<String>? = null,
                                categories: Set<String>? = null,
                                brands: Set<String>? = null,
                                colors: String? = null,
                                minPrice: Int? = null,
                                maxPrice: Int? = null,
                                pricesRange: Int? = null,
                                sizes: Int? = null,
                                longitude: String? = null,
                                distanceUnit: String? = null,
                                pageNumber: String? = null,
                                searchKey: String? = null): Single<SPAResponseT<ProductResultSpa>>

    /** The selected store, each time it is saved or cleared. */
    fun getSearchHistory(): Observable<StoreSelection>

    /**
     * Unlike observeStore, the key here cannot be null.
     */
    fun observeProduct(productId: String): Observable<PRODUCT>

    /**
     * Returns a Subject rather than an Observable, so the caller can both subscribe to it and push
     * values into it.
     */
    fun loadStoreFilters(path: String, storeCode: String): Subject<PRODUCT>

    /**
     * radius is the only argument that cannot be null; every other argument accepts null.
     */
    fun fetchRecommendedStoresByDistance(expandSearch: Boolean?,
                                         onlyKuraStores: Boolean?,
                                         limit: DistanceUnit?,
                                         distance: String?,
                                         locale: String?,
                                         language: String?,
                                         longitude: String?,
                                         radius: Int): Completable

    /**
     * This stream and getProductSuggestions both return ObservableHide, so the subject that feeds
     * them cannot be reached through the returned stream.
     */
    fun getSearchStateStream(): ObservableHide<String>

    fun getProductSuggestions(): ObservableHide<List<String>>

    /**
     * store must be non-null, while skus and locale may be null.
     */
    fun fetchStoreStock(store: String, skus: String?, locale: String?): Completable

    /**
     * locale is the only required argument; cmpn and fields may be null.
     */
    fun fetchProductDetail(cmpn: String?, fields: String?, locale: String): Completable

    /**
     * keyword is the only required argument; dest takes a DistanceUnit, whose value gives its
     * string form.
     */
    fun fetchStoreProductsByQuery(keyword: String,
                                  land: String?,
                                  locale: String?,
                                  socket: String?,
                                  dest: DistanceUnit?,
                                  distance: String?,
                                  longitude: String?,
                                  expandSearch: Boolean?,
                                  limit: Int?): Completable

    /**
     * Told apart from the other searchProducts overload by its fourteen parameters; keyword and
     * offset are the only ones that cannot be null.
     */
    fun searchProducts(keyword: String,
                       storeCode: String?,
                       languageCode: String?,
                       countryCode: String?,
                       distanceUnit: DistanceUnit?,
                       latitude: String?,
                       longitude: String?,
                       sortType: String?,
                       genderCode: String?,
                       categoryCode: String?,
                       brandCode: String?,
                       onlyKuraStore: Boolean?,
                       limit: Int?,
                       offset: Int) : Completable

    /**
     * Runs a product search and stores its result under key, for observeProduct(key); the ids
     * and codes left null are not sent.
     */
    fun searchProducts(key: String,
                       offset: Int?,
                       limit: Int?,
                       query: String?,
                       code: String?,
                       withDetails: Boolean?,
                       sort: Int?,
                       conditionCode: String?,
                       conditionType: Int?,
                       colorCodes: Set<String>?,
                       sizeCodes: Set<String>?,
                       flagCodes: Set<String>?,
                       flagCode: String?,
                       genderId: Int?,
                       categoryId: Int?,
                       subcategoryId: Int?,
                       classId: Int?,
                       priceRange: String?,
                       sortBy: String?,
                       sortOrder: String?,
                       source: String?): Completable

    /**
     * Takes no arguments and returns nothing, unlike the request methods that return a
     * Completable.
     */
    fun clearSearchResults()

    /**
     * Both codes are required; the Completable reports only completion or failure.
     */
    fun fetchSizeRecommendation(productCode: String, colorCode: String): Completable

    /**
     * value holds the unit's string form, for example MILES.value is "mi"; the empty companion
     * object gives a receiver for extensions on DistanceUnit.Companion.
     */
    enum class DistanceUnit(val value: String) {
        KILOMETERS("km"),
        MILES("mi");

        companion object

    }

    /**
     * Each limit carries an Int value: NORMAL is 1000, LARGE is 1001 and EXTRA_LARGE is 1005.
     */
    enum class SearchLimitType(val value: Int) {
        NORMAL(1000),
        LARGE(1001),
        EXTRA_LARGE(1005);

        /**
         * Returns the numeric value, so string interpolation of LARGE yields "1001" rather than
         * "LARGE".
         */
        override fun toString(): String { return value.toString() }

    }
}
