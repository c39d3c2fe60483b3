/*
 * Applies an inventory-condition code to the view model, then always reloads products.
 */
package app.productlist

import app.catalogue.model.ProductAggregations2 as ProductListCondition
import productlist.BaseProductListPresenter as ProductListViewModel
import kotlin.jvm.internal.Lambda

internal class StoreModeSetter(private val viewModel: ProductListViewModel) : Lambda<Unit>(1), (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        val personalizedStore = viewModel.isPersonalizedStore()

        // Personalized stores ignore the code and keep their current selection type.
        if (!personalizedStore) {
            val inventoryCondition = ProductListCondition.InventoryCondition.fromCode(p1)

            // The cache and the observable field are updated together, and only when the decoded
            // condition differs from the cached one.
            if (inventoryCondition != viewModel.storeSelectionTypeCache) {
                viewModel.storeSelectionTypeCache = inventoryCondition

                viewModel.storeSelectionType.set(inventoryCondition)
            }
        }

        viewModel.onLoadProducts(true, false)
    }
}
