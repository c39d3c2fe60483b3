/*
 * Contract between the store-selection screen and its presenter. It offers commands to search,
 * page, pick and refresh stores, plus observables for search results, store items, the saved
 * selection and change signals. Its only default method, switchBackToCurrentStore, forwards to
 * updateSelectedStore.
 */
package app.storeselection

import app.catalogue.ViewStateSource
import app.model.store.StoreListBusinessModel
import app.model.store.StoreListItem
import app.settings.SingletonHolder
import store.search.model.SearchRecommendedStoresBusinessModel
import storeselection.StoreSelection

interface StoreSelectionView : ViewStateSource {

    /**
     * isNextPage true asks for the page after the results already held; false starts the search
     * over.
     */
    fun searchStores(isPickup: Boolean?, isHomeDelivery: Boolean?, prefecture: String?, cityName: String?, query: String?, area: String?, isNextPage: Boolean)

    fun selectStore(storeListItem: StoreListItem)

    fun searchStoresWithFilter(l2Id: String, l3Id: String?, l4Id: String?, query: String?, prefecture: String?,
                               city: String?, area: String?, line: String?, station: String?,
                               keyword: String?, isPickup: Boolean?, limit: Int?, isNextPage: Boolean)

    fun fetchStoreItems(storeName: String?, key: String, postCode: String?, line: String?): io.reactivex.Observable<SearchRecommendedStoresBusinessModel>

    fun updateSelectedStore(forceRefresh: Boolean)

    /** Goes back to the store that is current now, refreshing it as [updateSelectedStore] does. */
    fun switchBackToCurrentStore(forceRefresh: Boolean) = updateSelectedStore(forceRefresh)

    fun setSelectedStore(StoreSelection: StoreSelection)

    fun observeSelectedStore(): io.reactivex.Observable<StoreSelection>

    fun getSelectedStore(): StoreSelection

    fun observeStoreSearch(): io.reactivex.Observable<StoreListBusinessModel?>

    /**
     * Emits a signal with no payload, so subscribers read the new selection through
     * getSelectedStore.
     */
    fun observeStoreChanges(): io.reactivex.internal.operators.observable.ObservableHide<SingletonHolder>

    fun observeStoreItems(): io.reactivex.Observable<StoreListBusinessModel?>
}
