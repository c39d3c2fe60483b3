package app.productlist

import app.catalogue.ViewStateSource
import app.cms.model.CmsBusinessModelMap
import app.search2.ProductListTargetBusinessModel
import java.util.ArrayList

/**
 * Shared data operations for product list screens; nullable return types mean an implementation
 * may offer no stream for a given call.
 */
interface ProductListGateway : ViewStateSource {

    fun fetchSearchSuggestions(gender: String?,
                                  session: String?, keyword: String?): kr.i_2?

    fun observeFavorites(): or.f0_2<*, *>?

    fun fetchProductPage(countryId: Int?, pageNo: Int?,  sortId: Int?): dr.r_2<ProductListTargetBusinessModel>?

    fun fetchFilteredProducts( sortOrder: String?, gender: String?,
                                 category: String?, session: String?, keyword: String?): kr.i_2?

    fun fetchCategory(value:String?):or.f0_2<*, *>?

    fun fetchProductCount(category: String?):or.f0_2<*, *>?

    fun observeCmsInfo(): dr.l_2<CmsBusinessModelMap>?

    fun loadStoreProducts(pos: Int?, value:String?):or.f0_2<*, *>?

    fun fetchPagedItems(pos: Int, value:Int, sort:Int?):or.f0_2<*, *>?

    fun updateFavoriteFilters( brand: Int?, page: Int, pageSize: Int, minPrice: Int?, maxPrice: Int?, colors: List<String>, sizes: List<String>, categories: List<String>, keyword: String?, itemCount: Int?, showMarketingInfoBar: Boolean, showAppliedFilterBar: Boolean)

    /**
     * All three values are nullable and are handed over as they are.
     */
    fun trackAppsFlyerEvent(country: String?, pricegroup: String?, gender: String?)

    /**
     * May return null when the implementation has no login stream.
     */
    fun observeLoginState(): or.f0_2<*, *>?

    fun saveFilterState( sortOrder: String?, gender: String?,
                            size: ArrayList<String>, colors: ArrayList<String>,
                            brand: ArrayList<String>, pageState: String?, categories: ArrayList<String>, selectedTextId: Int?, selectedSizeId: Int?, selectedColorId: Int?, sortId:Int?, selectedgenderId: Int?)

    /**
     * Index parameters are nullable, so a missing selection is represented as null rather than a
     * default index.
     */
    fun saveSearchFilters( sortOrderId: Int?, sortOrder: String?, size: List<String>, colors: List<String>,
                             brands: List<String>, pageState: String?, colorsCount: Int?, sizesCount: Int?, selectedTextIndex: Int?, selectedGenderIndex: Int?, selectedSortIndex: Int?, showMarketingInfoBar: Boolean, showAppliedFilterBar: Boolean)

    /**
     * Stores the token, session and expiry together; any of them may be null.
     */
    fun saveLoginData(authToken: String?, session: String?, authExpiry: String?)

    fun saveQueryHistory(page: String?, productCount: Int?,
                              appliedFilters: String?, queryString: String?, searchResult: Boolean?, brand: List<String>,
                              color: List<String>, size: List<String>, category: List<String>, event: String?, minPrice: Int?, maxPrice: Int?, sortKeyIndex: Int?, selectedGenderIndex: Int?, selectedTextIndex: Int?, marketingCount: Boolean, filterCount: Boolean)

    /**
     * Unlike most members here, this always returns a non-null value.
     */
    fun getSearchParams(): pr.l_2<*, *>
}
