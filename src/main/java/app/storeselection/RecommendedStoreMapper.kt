/*
 * Merges stock data from a store list into a recommended-store result and keeps only
 * recommendations with usable stock. Named stores are indexed by g1ImsStoreId6, each
 * recommendation looks up its own id there, and on a hit the indexed entry replaces its stock
 * data; the returned result holds only the filtered recommendations.
 */
package app.storeselection

import app.catalogue.StockInfo
import app.inventory.InventoryStoreItem
import app.model.store.StoreListBusinessModel
import kotlin.jvm.internal.Lambda
import store.search.model.SearchRecommendedStoreBusinessModel
import store.search.model.SearchRecommendedStoresBusinessModel
import timber.log.Timber

object RecommendedStoreMapper : Lambda<SearchRecommendedStoresBusinessModel>(1), (Pair<StoreListBusinessModel, SearchRecommendedStoresBusinessModel>) -> SearchRecommendedStoresBusinessModel {
    public override fun invoke(it: Pair<StoreListBusinessModel, SearchRecommendedStoresBusinessModel>): SearchRecommendedStoresBusinessModel {
        val (storeListBusinessModel, recommendedStores) = it
        // Stock data from the store list, keyed by g1ImsStoreId6
        val itemsMap = HashMap<String, InventoryStoreItem>()
        storeListBusinessModel.namedStores?.forEach { it ->
            val key = it.g1ImsStoreId6
            if (key != null) {
                // Stores missing an id, stock status or orderAndPickFlag never enter the map, so
                // they cannot override a recommendation; a repeated id keeps the last one.
                it.stockStatus?.let { stockStatus ->
                    it.orderAndPickFlag?.let { orderAndPickFlag ->
                        itemsMap[key] = InventoryStoreItem(orderAndPickFlag, stockStatus)
                    }
                }
            }
        }
        val namedStores = recommendedStores.storeList.map {
            val item = itemsMap.get(it.g1ImsStoreId6)
            // On a hit the stock status becomes the map entry and the order-and-pick argument
            // takes its storeInvPurchaseAvailable; on a miss both keep the recommendation's own
            // values.
            SearchRecommendedStoreBusinessModel(
                it.storeId,
                it.storeName,
                it.g1ImsStoreId6,
                item ?: it.stockStatus,
                it.displayedStoreType,
                it.businessStatusComment,
                it.irregularOpenTimeComment,
                it.businessStatus,
                item?.storeInvPurchaseAvailable ?: it.orderAndPickFlag,
                it.isAlsoRecommendedStore
            )
        }
        // Drops recommendations whose stock is null, NG_STORE or EMPTY.
        val availableRecommendedStore = namedStores
            .filter { it.stockStatus != null && it.stockStatus?.stockStatus !=  StockInfo.NG_STORE && it.stockStatus?.stockStatus !=  StockInfo.EMPTY }
        Timber.d("recommended : " + availableRecommendedStore)
        return SearchRecommendedStoresBusinessModel(availableRecommendedStore)
    }
}
