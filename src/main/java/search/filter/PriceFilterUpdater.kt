/*
 * Takes price buckets keyed to selection flags and puts the keys into the price section in map
 * iteration order. It redraws the slider, then refreshes the price summary.
 */
package search.filter

import app.catalogue.model.ProductAggregations2
import app.search2.SearchFilterGroup
import app.search2.SearchFilterType
import kotlin.jvm.internal.Lambda
import androidx.databinding.ObservableBoolean

class PriceFilterUpdater(private val fragment: SearchFilterDialog) :
    Lambda<Unit>(1), (Map<ProductAggregations2.Price2, ObservableBoolean>) -> Unit {
    override fun invoke(it: Map<ProductAggregations2.Price2, ObservableBoolean>) {
        (fragment.findSectionByFilterType(SearchFilterType.PRICE) as PriceFilterCell).also { section ->
            section.items = it.keys.toList()
            section.updateRangeViews()
        }
        fragment.updateSummary(SearchFilterGroup.PRICE, fragment.findSectionByType(SearchFilterGroup.PRICE).binding)
    }
}
