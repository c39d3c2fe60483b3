package app.storelist.ui

import app.catalogue.ErrorInfo
import app.catalogue.StoreSize
import app.catalogue.ViewStateSource
import app.model.store.StoreAreaBusinessModel
import dr.l_2

interface StoreListUseCase : ViewStateSource {
    fun clearSearch()
    fun observeSearchResults(): l_2<StoreAreaBusinessModel>
    fun setLoading(loading: Boolean)

    /**
     * searchFlag defaults to false and parking defaults to no filter. The string-typed filter
     * arguments may be null when that filter is unset.
     */
    fun searchStores(key: String, skuCode: String?, storeItemCode: String?, area2Code: String?, keyword: String?, area1Code: String?, storeSize: StoreSize?, carryingTypeCodes: String?, searchFlag: Boolean = false, parking: Int? = null)

    fun getStoreFilter(): l_2<Boolean>
    fun getStoreItems(): l_2<ErrorInfo>
    fun observeStoreItems(): l_2<*>
    fun getFeatureFlags(): l_2<Pair<Double?, Double?>>

    /** The use case's failed requests, as the screens that show its errors read them. */
    fun observeErrors(): or.a0_2<out ErrorInfo> = states()
}
