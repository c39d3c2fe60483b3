/*
 * Turns a map of colors and their selection flags into checkbox rows in map iteration order. Each
 * row is tied to the single-filter fragment's view model.
 */
package search.filter

import app.catalogue.model.ProductAggregations2
import kotlin.jvm.internal.Lambda
import androidx.databinding.ObservableBoolean

class TaxonomyItemMapper(private val fragment: SingleFilterFragment) :
    Lambda<List<FilterColorCheckboxItem>>(1),
    (Map<ProductAggregations2.Color2, ObservableBoolean>) -> List<FilterColorCheckboxItem> {
    override fun invoke(it: Map<ProductAggregations2.Color2, ObservableBoolean>): List<FilterColorCheckboxItem> =
        it.map { (key, value) -> FilterColorCheckboxItem(key, value, fragment.searchFilterViewModel) }
}
