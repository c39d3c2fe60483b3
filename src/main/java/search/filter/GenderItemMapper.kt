package search.filter

import androidx.databinding.n_2
import app.catalogue.model.ProductAggregations2
import kotlin.jvm.internal.Lambda

class GenderItemMapper(private val fragment: SearchFilterDialog) :
    Lambda<List<FlagCheckboxItem>>(1),
    (Map<ProductAggregations2.Flag, n_2>) -> List<FlagCheckboxItem> {
    /**
     * Note the argument order differs from the color item: view model first, then key and flag.
     */
    override fun invoke(it: Map<ProductAggregations2.Flag, n_2>): List<FlagCheckboxItem> =
        it.map { (key, value) -> FlagCheckboxItem(fragment.searchFilterViewModel, key, value) }
}
