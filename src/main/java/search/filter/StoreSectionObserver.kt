/*
 * Hands a selected store to its cell.
 */
package search.filter

import app.catalogue.model.ProductAggregations2.Store2

internal class StoreSectionObserver(val cell: ExpandableFilterCell) : ((Any) -> Unit) {

    /**
     * The cell must implement BankSelectionListener, or the cast throws.
     */
    override fun invoke(store: Any) = (store as Store2).run {
        (cell as BankSelectionListener).onStoreSelected(this)
    }
}
