/*
 * Turns a map of colors and their selection flags into checkbox rows, one per entry in the map's
 * iteration order, each tied to the dialog's filter view model.
 */
package search.filter

import app.catalogue.model.ProductAggregations2
import kotlin.jvm.internal.Lambda
import androidx.databinding.ObservableBoolean

class ColorItemMapper(private val fragment: SearchFilterDialog) :
    Lambda<List<FilterColorCheckboxItem>>(1),
    (Map<ProductAggregations2.Color2, ObservableBoolean>) -> List<FilterColorCheckboxItem> {
    override fun invoke(it: Map<ProductAggregations2.Color2, ObservableBoolean>): List<FilterColorCheckboxItem> =
        it.map { (key, value) -> FilterColorCheckboxItem(key, value, fragment.searchFilterViewModel) }
}
