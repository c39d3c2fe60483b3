/*
 * Checks how RecommendedStoreMapper merges a page of store list entries with search
 * recommendations. Each recommendation takes its stock and pick flag from the store list entry
 * with the same id, and the merged list is then filtered by stock. The map helper builds both
 * inputs and runs the mapper. It then reduces each output store to its id, stock status and pick
 * flag, so whole lists can be compared in one assertion.
 */
package app.storeselection

import app.catalogue.DisplayedStoreType
import app.catalogue.StockInfo
import app.catalogue.StoreSize
import app.inventory.InventoryStoreItem
import app.model.store.StoreListBusinessModel
import app.model.store.StoreListItemBusinessModel
import com.quamenix.data.search.entity.BusinessStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import store.search.model.SearchRecommendedStoreBusinessModel
import store.search.model.SearchRecommendedStoresBusinessModel

class RecommendedStoreMapperTest {

    /**
     * Builds a store list entry where only the name, stock, pick flag and id vary, with the id as
     * the last constructor argument. The default name is a string template, so a null id gives a
     * name ending in "null".
     */
    private fun listed(id: String?, stock: StockInfo?, pick: Boolean?, name: String? = "Store $id") =
        StoreListItemBusinessModel(
            name, StoreSize.NORMAL, emptyList(), emptyMap(), emptyMap(), null, null, null, null, null,
            true, stock, pick, null, null, BusinessStatus.OPEN, id
        )

    /**
     * Builds a recommendation whose inventory item carries the pick flag and stock, or has no
     * inventory item when stock is null. The pick flag is also passed again near the end of the
     * argument list.
     */
    private fun recommended(id: String, stock: StockInfo?, pick: Boolean) =
        SearchRecommendedStoreBusinessModel(
            "s$id", "Store $id", id, stock?.let { InventoryStoreItem(pick, it) },
            DisplayedStoreType.RECOMMEND, null, null, BusinessStatus.OPEN, pick, false
        )

    /**
     * Wraps the entries in a StoreListBusinessModel sized to the list and pairs it with the
     * recommendations, since the mapper takes that pair as its one input. In these tests the
     * output keeps the recommendations' order.
     */
    private fun map(listed: List<StoreListItemBusinessModel>, recs: List<SearchRecommendedStoreBusinessModel>) =
        RecommendedStoreMapper(
            StoreListBusinessModel(listed.size, 0, 20, listed) to SearchRecommendedStoresBusinessModel(recs)
        ).storeList.map { Triple(it.g1ImsStoreId6, it.stockStatus?.stockStatus, it.orderAndPickFlag) }

    @Test
    fun storeListStockOverridesRecommendedStockBeforeFiltering() {
        // Traced: A's later IN_STOCK entry replaces both its earlier one and the EMPTY
        // recommendation, so A stays. B has no entry and keeps LOW_STOCK. C takes NG_STORE and is
        // filtered out.
        val result = map(
            listOf(
                listed("A", StockInfo.OUT_OF_STOCK, false),
                listed("A", StockInfo.IN_STOCK, true), // later duplicate wins
                listed("C", StockInfo.NG_STORE, true),
            ),
            listOf(
                recommended("A", StockInfo.EMPTY, false), // would be dropped without the store list
                recommended("B", StockInfo.LOW_STOCK, true), // no match: keeps its own
                recommended("C", StockInfo.IN_STOCK, true), // store list says NG_STORE: dropped
            )
        )
        assertEquals(
            listOf(Triple("A", StockInfo.IN_STOCK, true), Triple("B", StockInfo.LOW_STOCK, true)),
            result
        )
    }

    @Test
    fun incompleteOrUnnamedStoreListEntriesAreIgnored() {
        // Each entry here lacks a stock, a pick flag or a name, so every recommendation keeps its
        // own values. A recommendation with no stock and one with EMPTY are both dropped, while
        // OUT_OF_STOCK is kept.
        val result = map(
            listOf(
                listed("A", null, true), // no stock: not used
                listed("B", StockInfo.IN_STOCK, null), // no pick flag: not used
                listed("D", StockInfo.IN_STOCK, true, name = null), // unnamed: not used
            ),
            listOf(
                recommended("A", null, false),
                recommended("B", StockInfo.OUT_OF_STOCK, false),
                recommended("D", StockInfo.EMPTY, false),
            )
        )
        assertEquals(listOf(Triple("B", StockInfo.OUT_OF_STOCK, false)), result)
    }
}
