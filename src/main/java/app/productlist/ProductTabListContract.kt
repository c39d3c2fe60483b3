/*
 * Common shape of the tab view models: a subject carrying the tab list, and one loadTabs entry
 * that takes every possible input as nullable.
 */
package app.productlist

import storeselection.StoreSelectionKey
import io.reactivex.subjects.BehaviorSubject

interface ProductTabListContract {
    val tabList: BehaviorSubject<ProductTabList>
    fun loadTabs(
        tabList: ProductTabList?,
        pickupList: ProductPickupList?,
        catalogL3List: ProductCatalogL3List?,
        storeSelectionKey: StoreSelectionKey?
    )
}
