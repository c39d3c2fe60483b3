/*
 * Copies a product-list result into the filter view model: the checked count every time, with null
 * written as 0, and the aggregations with the stored colors only when they are non-null.
 */
package app.favorite.bridge

import app.catalogue.model.ProductAggregations2
import app.catalogue.model.ProductListBusinessModel

class ItemsResultHandler(
    val owner: FilterViewModel2,
    val items1: List<ProductAggregations2.Color2>,
) : Function1<ProductListBusinessModel, Unit> {

    override fun invoke(result: ProductListBusinessModel) {
        owner.checkedCount.set(
            result.checkedCount ?: 0
        )
        result.aggregations?.let { owner.bindFilterResponse(it, items1) }
    }
}
