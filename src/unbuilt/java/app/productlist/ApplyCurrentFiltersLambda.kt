package app.productlist

import app.catalogue.model.ProductAggregations2
import app.catalogue.model.ProductListBusinessModel

internal class ApplyCurrentFiltersLambda(private val viewModel: ProductSearchRepository) :
    (ProductListBusinessModel) -> ProductListBusinessModel {

    override fun invoke(data: ProductListBusinessModel): ProductListBusinessModel {
        val selection = viewModel.searchDataManager.getStoreSelection()
        return data.copy(
            aggregations = data.aggregations?.copy(
                store = when (selection.storeId6.isNotEmpty()) {
                    true -> ProductAggregations2.Store2(
                        storeId = selection.storeId6,
                        displayName = selection.storeDisplayName ?: ""
                    )
                    else -> null
                },
                inventoryCondition = ProductAggregations2.InventoryCondition.fromCode(viewModel.pendingSortOrder)
            )
        )
    }
}
