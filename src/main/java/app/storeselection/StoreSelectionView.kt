package app.storeselection

import app.catalogue.ViewStateSource
import app.model.store.StoreListBusinessModel
import app.model.store.StoreListItem
import app.settings.SingletonHolder
import store.search.model.SearchRecommendedStoresBusinessModel
import storeselection.StoreSelection

interface StoreSelectionView : ViewStateSource {

    /**
     * isNextPage false starts from offset zero; true continues after the results already held.
     */
    fun searchStores(isPickup: Boolean?, isHomeDelivery: Boolean?, prefecture: String?, cityName: String?, query: String?, area: String?, isNextPage: Boolean)

    fun selectStore(storeListItem: StoreListItem)

    /**
     * Same paging rule as searchStores; only l2Id is required.
     */
    fun searchStoresWithFilter(l2Id: String, l3Id: String?, l4Id: String?, query: String?, prefecture: String?,
                               city: String?, area: String?, line: String?, station: String?,
                               keyword: String?, isPickup: Boolean?, limit: Int?, isNextPage: Boolean)

    fun fetchStoreItems(storeName: String?, key: String, postCode: String?, line: String?): dr.l_2<SearchRecommendedStoresBusinessModel>

    fun updateSelectedStore(forceRefresh: Boolean)

    /** Goes back to the store that is current now, refreshing it as [updateSelectedStore] does. */
    fun switchBackToCurrentStore(forceRefresh: Boolean) = updateSelectedStore(forceRefresh)

    /**
     * An empty storeId6 clears search results instead of storing a selection.
     */
    fun setSelectedStore(StoreSelection: StoreSelection)

    fun observeSelectedStore(): dr.l_2<StoreSelection>

    /**
     * Returns the current selection synchronously rather than as a stream.
     */
    fun getSelectedStore(): StoreSelection

    fun observeStoreSearch(): dr.l_2<StoreListBusinessModel?>

    fun observeStoreChanges(): or.a0_2<SingletonHolder>

    fun observeStoreItems(): dr.l_2<StoreListBusinessModel?>
}
