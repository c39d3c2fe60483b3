/*
 * Builds size checkbox cells from a map of sizes to their checked states, places them in the
 * dialog's size section, and then refreshes the size summary.
 */
package search.filter

import androidx.databinding.ObservableBoolean
import app.catalogue.model.ProductAggregations2.Size
import app.search2.SearchFilterGroup
import app.search2.SearchFilterType

internal class SizeFilterMapObserver(val fragment: SearchFilterDialog) : ((Any) -> Unit) {

    /**
     * Each cell shares the map's ObservableBoolean. The section for SIZE must be a SizeFilterCell,
     * and the items are set before the summary is refreshed.
     */
    override fun invoke(value: Any) {
        (value as Map<Size, ObservableBoolean>).map { (size, isChecked) ->
            SizeCheckboxCell(size, isChecked, fragment.searchFilterViewModel)
        }.run {
            (fragment.findSectionByFilterType(SearchFilterType.SIZE) as SizeFilterCell).setItems(this)
            fragment.updateSummary(SearchFilterGroup.SIZE, fragment.findSectionByType(SearchFilterGroup.SIZE).binding)
        }
    }
}
