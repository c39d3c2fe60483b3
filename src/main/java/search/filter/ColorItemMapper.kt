package search.filter

import androidx.databinding.n_2
import app.catalogue.model.ProductAggregations2
import kotlin.jvm.internal.Lambda

/**
 * Maps each color aggregation and its selection flag to one checkbox item, keeping the map's
 * iteration order in the result.
 */
class ColorItemMapper(private val fragment: SearchFilterDialog) :
    Lambda<List<FilterColorCheckboxItem>>(1),
    (Map<ProductAggregations2.Color2, n_2>) -> List<FilterColorCheckboxItem> {
    override fun invoke(it: Map<ProductAggregations2.Color2, n_2>): List<FilterColorCheckboxItem> =
        it.map { (key, value) -> FilterColorCheckboxItem(key, value, fragment.searchFilterViewModel) }
}
