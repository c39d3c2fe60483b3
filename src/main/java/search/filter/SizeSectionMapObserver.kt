/*
 * Builds one size checkbox cell per map entry and places them in the given cell.
 */
package search.filter

import androidx.databinding.ObservableBoolean
import app.catalogue.model.ProductAggregations2.Size

internal class SizeSectionMapObserver(val cell: ExpandableFilterCell, val fragment: SingleFilterFragment) : ((Any) -> Unit) {

    /**
     * Cells follow the map's iteration order and share its ObservableBoolean values. The cell must
     * be a SizeFilterCell, or the cast throws.
     */
    override fun invoke(sizes: Any) = (sizes as Map<Size, ObservableBoolean>).map { (size, isChecked) ->
        SizeCheckboxCell(size, isChecked, fragment.searchFilterViewModel)
    }.run {
        (cell as SizeFilterCell).setItems(this)
    }
}
