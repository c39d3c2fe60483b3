/*
 * Refreshes a price cell from a map of price ranges to their checked states.
 */
package search.filter

import androidx.databinding.ObservableBoolean

internal class PriceFilterMapObserver(val cell: ExpandableFilterCell) : ((Any) -> Unit) {

    override fun invoke(map: Any) = (map as Map<app.catalogue.model.ProductAggregations2.Price2, ObservableBoolean>).run {
        (cell as PriceFilterCell).run {
            // Only the keys are used, in the map's iteration order, and the checked values are
            // ignored. items is set before updateRangeViews runs.
            items = keys.toList()
            updateRangeViews()
        }
    }
}
