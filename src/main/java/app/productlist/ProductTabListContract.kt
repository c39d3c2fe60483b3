package app.productlist

import storeselection.StoreSelectionKey

/**
 * Shared by tab view models; each implementation decides which of the nullable inputs it requires.
 */
interface ProductTabListContract {
    val tabList: `as`.a_2<ProductTabList>
    fun loadTabs(
        tabList: ProductTabList?,
        pickupList: ProductPickupList?,
        catalogL3List: ProductCatalogL3List?,
        storeSelectionKey: StoreSelectionKey?
    )
}
