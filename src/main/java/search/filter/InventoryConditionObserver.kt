/*
 * Forwards an inventory condition to the dialog's inventory section, then refreshes the store
 * group's summary.
 */
package search.filter

import app.catalogue.model.ProductAggregations2.InventoryCondition
import app.search2.SearchFilterGroup
import app.search2.SearchFilterType

internal class InventoryConditionObserver(val fragment: SearchFilterDialog) : ((Any) -> Unit) {
    override fun invoke(condition: Any) {
        (condition as InventoryCondition).run {
            (fragment.findSectionByFilterType(SearchFilterType.INVENTORY_CONDITION) as BankSelectionListener).onInventoryConditionSelected(this)
            fragment.updateSummary(SearchFilterGroup.STORE, fragment.findSectionByType(SearchFilterGroup.STORE).binding)
        }
    }
}
