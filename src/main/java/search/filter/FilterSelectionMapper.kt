/*
 * Turns a map from each flag to its checked state into one checkbox item per entry.
 */
package search.filter

import androidx.databinding.ObservableBoolean
import app.catalogue.model.ProductAggregations2.Flag

class FilterSelectionMapper(val fragment: SingleFilterFragment) : ((Any) -> Any) {
    
    /**
     * Items come out in the map's iteration order, and an empty map gives an empty list. Each item
     * gets the map's own ObservableBoolean, so checking an item changes the map entry.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any = (value as Map<Flag, ObservableBoolean>)
            .map { (flag, property) -> FlagCheckboxItem(fragment.searchFilterViewModel, flag, property) }
}
