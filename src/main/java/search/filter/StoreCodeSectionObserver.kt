/*
 * Hands an inventory condition to its cell.
 */
package search.filter

import app.catalogue.model.ProductAggregations2.InventoryCondition

internal class StoreCodeSectionObserver(val cell: ExpandableFilterCell) : ((Any) -> Unit) {

    /**
     * The cell must implement BankSelectionListener, and the value must be an InventoryCondition,
     * or a cast throws.
     */
    override fun invoke(condition: Any) = (condition as InventoryCondition).run {
        (cell as BankSelectionListener).onInventoryConditionSelected(this)
    }
}
