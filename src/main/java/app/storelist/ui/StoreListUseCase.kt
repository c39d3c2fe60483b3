/*
 * Contract that the filter view model searches through. searchStores starts a keyed search, and
 * observeSearchResults delivers area results. As a ViewStateSource, it also supplies the states
 * stream that observeErrors exposes.
 */
package app.storelist.ui

import app.catalogue.ErrorInfo
import app.catalogue.StoreSize
import app.catalogue.ViewStateSource
import app.model.store.StoreAreaBusinessModel
import io.reactivex.Observable

interface StoreListUseCase : ViewStateSource {
    fun clearSearch()
    fun observeSearchResults(): Observable<StoreAreaBusinessModel>
    fun setLoading(loading: Boolean)

    /**
     * searchFlag defaults to false and parking to null, so callers may omit both; fetchStores
     * passes all ten arguments.
     */
    fun searchStores(key: String, skuCode: String?, storeItemCode: String?, area2Code: String?, keyword: String?, area1Code: String?, storeSize: StoreSize?, carryingTypeCodes: String?, searchFlag: Boolean = false, parking: Int? = null)

    fun getStoreFilter(): Observable<Boolean>
    fun getStoreItems(): Observable<ErrorInfo>
    fun observeStoreItems(): Observable<*>
    fun getFeatureFlags(): Observable<Pair<Double?, Double?>>

    /** The use case's failed requests, as the screens that show its errors read them. */
    fun observeErrors(): io.reactivex.internal.operators.observable.ObservableHide<out ErrorInfo> = states()
}
