/*
 * Converts a recommended-store search result into StoreListItem rows tagged
 * DisplayedStoreType.RECOMMEND, filters them, and publishes the survivors to the view model's
 * recommendStores while setting storesAvailable. Whether the view model searches by location
 * decides both whether stock status is kept and which filter applies.
 */
package app.storeselection

import app.catalogue.DisplayedStoreType
import app.catalogue.StockInfo
import app.model.store.StoreListItem
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import kotlin.jvm.internal.Lambda
import store.search.model.SearchRecommendedStoresBusinessModel
import timber.log.Timber

class BusinessModelToViewModel(private val viewModel: StoreSelectionViewModel) : Lambda<Unit>(1), (SearchRecommendedStoresBusinessModel) -> Unit {
    public override fun invoke(it: SearchRecommendedStoresBusinessModel) {
        val storeItems: List<StoreListItem> = it.storeList?.map {
            // Outside a location search the stock status becomes null; the purchase-available flag
            // below still reads it.stockStatus directly, so it can be non-null even then.
            val stockStatus = if (!this.viewModel.isSearchByLocation) null else it.stockStatus
            StoreListItem(
                it.displayName,
                null,
                null,
                null,
                null,
                null,
                stockStatus?.stockStatus,
                it.orderAndPickFlag,
                false,
                it.stockStatus?.storeInvPurchaseAvailable,
                it.g1ImsStoreId6,
                it.businessStatus,
                DisplayedStoreType.RECOMMEND
            )
        } ?: emptyList()
        // Both branches drop the store whose g1ImsStoreId6 matches the default item's, and
        // location searches also drop NOT_AVAILABLE and NG_STORE rows; createDefaultItem is called
        // again for each row.
        val filteredStoreItems = storeItems.filter { storeItem ->
            if (!this.viewModel.isSearchByLocation) {
                storeItem.g1ImsStoreId6 != this.viewModel.createDefaultItem().g1ImsStoreId6
            } else {
                storeItem.stockStatus != StockInfo.NOT_AVAILABLE
                        && storeItem.g1ImsStoreId6 != this.viewModel.createDefaultItem().g1ImsStoreId6
                        && storeItem.stockStatus != StockInfo.NG_STORE
            }
        }
        // Becomes true only when at least one row survives the filter, so a null storeList gives
        // false.
        this.viewModel.storesAvailable.set(!filteredStoreItems.isEmpty())
        this.viewModel.recommendStores.c(filteredStoreItems)
        Timber.d("recommended vm : " + filteredStoreItems)
    }
}
