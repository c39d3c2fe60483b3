/*
 * Maps each flag and its selection state to a FlagCheckboxItem tied to the dialog's filter view
 * model, in map iteration order. An empty map gives an empty list.
 */
package search.filter

import app.catalogue.model.ProductAggregations2
import kotlin.jvm.internal.Lambda
import androidx.databinding.ObservableBoolean

class GenderItemMapper(private val fragment: SearchFilterDialog) :
    Lambda<List<FlagCheckboxItem>>(1),
    (Map<ProductAggregations2.Flag, ObservableBoolean>) -> List<FlagCheckboxItem> {
    override fun invoke(it: Map<ProductAggregations2.Flag, ObservableBoolean>): List<FlagCheckboxItem> =
        it.map { (key, value) -> FlagCheckboxItem(fragment.searchFilterViewModel, key, value) }
}
