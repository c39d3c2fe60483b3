package app.storelist.ui

import app.catalogue.StoreSize
import app.catalogue.ViewStateSource
import app.model.store.StoreAreaBusinessModel
import dr.l_2
import or.a0_2
import or.s

interface StoreListUseCase : ViewStateSource {
    fun clearSearch()
    fun observeSearchResults(): l_2<StoreAreaBusinessModel>
    fun setLoading(loading: Boolean)

    /**
     * searchFlag defaults to false and parking defaults to no filter. The string-typed filter
     * arguments may be null when that filter is unset.
     */
    fun searchStores(key: String, skuCode: String, storeItemCode: String?, area2Code: String?, keyword: String?, area1Code: String?, storeSize: StoreSize?, carryingTypeCodes: String?, searchFlag: Boolean = false, parking: Int? = null)

    val storeFilter: a0_2<*>
    val storeItems: a0_2<*>
    val observeStoreItems: l_2<*>
    val featureFlags: s<*>
}
