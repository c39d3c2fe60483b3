package app.productlist

import app.catalogue.ViewStateSource
import app.catalogue.model.ProductAggregations2
import app.catalogue.model.ProductListBusinessModel
import app.cms.model.CmsBusinessModelMap
import app.search2.ProductListTargetBusinessModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList

/**
 * Shared data operations for product list screens (implemented by ProductSearchRepository): the
 * search calls store their results under a key, and the observe calls read them back; nullable
 * return types mean an implementation may offer no stream for a given call.
 */
interface ProductListGateway : ViewStateSource {

    fun fetchSearchSuggestions(gender: String?,
                                  session: String?, keyword: String?): io.reactivex.Completable?

    /** The aggregations of the last filter search (saveFilterState). */
    fun observeFavorites(): Observable<ProductAggregations2>

    fun fetchProductPage(genderId: Int?, categoryId: Int?, subCategoryId: Int?): Single<ProductListTargetBusinessModel>

    fun fetchFilteredProducts( sortOrder: String?, gender: String?,
                                 category: String?, session: String?, keyword: String?): io.reactivex.Completable?

    fun fetchCategory(key: String?): Observable<ProductListBusinessModel>

    /** The text search results stored under key (saveQueryHistory). */
    fun fetchProductCount(key: String): Observable<ProductListBusinessModel>

    fun observeCmsInfo(): Observable<CmsBusinessModelMap>

    fun loadStoreProducts(count: Int?, key: String?): Observable<ProductListBusinessModel>

    fun fetchPagedItems(genderId: Int, categoryId: Int, subcategoryId: Int?): Observable<ProductListBusinessModel>

    fun updateFavoriteFilters(sortOrder: Int?, gender: Int, category: Int, subCategory: Int?, additionalSubcategory: Int?,
                              flagCode: List<String>?, colorCodes: List<String>?, sizeCodes: List<String>?, price: String?,
                              inventoryCondition: Int?, clearResult: Boolean, useCachedCount: Boolean)

    /**
     * All three values are handed over as they are.
     */
    fun trackAppsFlyerEvent(productId: String, typeId: String, style: String)

    /** The last filter search's result (saveFilterState), as the filter screen binds its counts and aggregations. */
    fun observeLoginState(): Observable<ProductListBusinessModel>

    fun saveFilterState(targetKey: String?, query: String?, colorCodes: List<String>?, colorNames: List<String>?,
                        sizeCodes: List<String>?, priceRange: String?, flagCode: List<String>?, genderId: Int?,
                        categoryId: Int?, subCategoryId: Int?, additionalSubcategoryId: Int?, inventoryCondition: Int?)

    /**
     * Index parameters are nullable, so a missing selection is represented as null rather than a
     * default index.
     */
    fun saveSearchFilters(sortOrder: Int?, targetKey: String?, flagCode: List<String>?, colorCodes: List<String>?,
                          sizeCodes: List<String>?, priceRange: String?, genderId: Int?, categoryId: Int?, subCategoryId: Int?,
                          additionalSubcategoryId: Int?, inventoryCondition: Int?, clearResult: Boolean, useCachedCount: Boolean)

    /**
     * Loads the CMS page of the gender, class and category keys.
     */
    fun saveLoginData(genderKey: String, classKey: String, categoryKey: String)

    fun saveQueryHistory(targetKey: String, sortOrder: Int?, query: String?, relaxationQueries: String?,
                         queryRelaxationFlag: Boolean?, flagCode: List<String>?, colorCodes: List<String>?,
                         colorNames: List<String>?, sizeCodes: List<String>?, priceRange: String?, genderId: Int?,
                         categoryId: Int?, subCategoryId: Int?, additionalSubcategoryId: Int?, inventoryCondition: Int?,
                         clearResult: Boolean, useCachedCount: Boolean)

    /**
     * Unlike most members here, this always returns a non-null value.
     */
    fun getSearchParams(): Single<Boolean>

    /** Adds the product (in one colour) to the favourites; the name and id are for tracking. */
    fun addFavorite(productId: String, productName: String, l1Id: String, colorCode: String, l2Id: String?): Completable

    /** Removes the product (in one colour) from the favourites. */
    fun removeFavorite(l1Id: String, colorCode: String, l2Id: String?): Completable

    /** The taxonomy ids of each product-list request, latest first to a new observer. */
    fun observeFilterState(): Observable<FilterState>

    /** True while the last loaded list is empty. */
    fun observeEmptyResult(): Observable<Boolean>
}
