/*
 * Sends a selected store to the dialog's store section.
 */
package search.filter

import app.catalogue.model.ProductAggregations2.Store2
import app.search2.SearchFilterType

internal class StoreFilterObserver(val fragment: SearchFilterDialog) : ((Any) -> Unit) {

    /**
     * The section found for STORE must implement BankSelectionListener, and the value must be a
     * Store2, or a cast throws.
     */
    override fun invoke(store: Any) = (store as Store2).run {
        (fragment.findSectionByFilterType(SearchFilterType.STORE) as BankSelectionListener).onStoreSelected(this)
    }
}
