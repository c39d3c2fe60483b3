/*
 * Tab view model that republishes the tab list it is handed and ignores the other loadTabs
 * arguments.
 */
package app.productlist

import androidx.lifecycle.ViewModel
import storeselection.StoreSelectionKey
import io.reactivex.subjects.BehaviorSubject

internal class ProductCategoryTabViewModel : ViewModel(), ProductTabListContract {

    /**
     * Because this is a BehaviorSubject, late subscribers get the last tab list emitted.
     */
    override val tabList = BehaviorSubject.create<ProductTabList>()

    override fun loadTabs(
        tabList: ProductTabList?,
        pickupList: ProductPickupList?,
        catalogL3List: ProductCatalogL3List?,
        storeSelectionKey: StoreSelectionKey?
    ) {
        // A null tabList throws IllegalArgumentException before anything is emitted.
        requireNotNull(tabList) { "In ProductCategoryTabViewModel, tabList must not be null" }
        this.tabList.onNext(tabList)
    }
}
