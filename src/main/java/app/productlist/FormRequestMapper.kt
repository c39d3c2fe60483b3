/*
 * Takes a product list model and returns a copy whose aggregations carry the store from the
 * current search state and the inventory condition last used by the repository. If the model has
 * no aggregations, the copy keeps them null.
 */
package app.productlist

import app.catalogue.model.ProductAggregations2
import app.catalogue.model.ProductListBusinessModel

class FormRequestMapper(private val owner: ProductSearchRepository) : (ProductListBusinessModel) -> ProductListBusinessModel {
    override fun invoke(it: ProductListBusinessModel): ProductListBusinessModel {
        val data = owner.searchDataManager.getSearchState()
        val filterConfig = it.aggregations
        return it.copy(aggregations = filterConfig?.copyWith(
                store = if (data.storeId6.isEmpty()) {
                    null
                } else {
                    ProductAggregations2.Store2(data.storeId6, data.storeDisplayName ?: "")
                },
                inventoryCondition = ProductAggregations2.InventoryCondition.fromCode(owner.lastInventoryCondition)))
    }
}
