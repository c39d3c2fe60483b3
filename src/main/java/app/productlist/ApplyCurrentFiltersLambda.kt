/*
 * Rewrites a product list result so its aggregations carry the current search selection: the
 * selected store, or no store, and the last inventory condition.
 */
package app.productlist

import app.catalogue.model.ProductAggregations2
import app.catalogue.model.ProductListBusinessModel

internal class ApplyCurrentFiltersLambda(private val viewModel: ProductSearchRepository) :
    (ProductListBusinessModel) -> ProductListBusinessModel {

    override fun invoke(data: ProductListBusinessModel): ProductListBusinessModel {
        val selection = viewModel.searchDataManager.getSearchState()
        // A null aggregations block stays null, so neither the store nor the inventory condition
        // is applied.
        return data.copy(
            aggregations = data.aggregations?.copy(
                store = when (selection.id.isNotEmpty()) {
                    // Only a non-empty selection id yields a store, and a missing display name
                    // becomes an empty string.
                    true -> ProductAggregations2.Store2(
                        storeId = selection.id,
                        displayName = selection.storeDisplayName ?: ""
                    )
                    else -> null
                },
                inventoryCondition = ProductAggregations2.InventoryCondition.fromCode(viewModel.lastInventoryCondition)
            )
        )
    }
}
