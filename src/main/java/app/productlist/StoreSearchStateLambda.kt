/*
 * Saves a result as the repository's current search result, or clears it when it has no distinct
 * items.
 */
package app.productlist

import app.catalogue.model.ProductListBusinessModel

internal class StoreSearchStateLambda(private val viewModel: ProductSearchRepository) :
    (ProductListBusinessModel) -> Unit {
    override fun invoke(data: ProductListBusinessModel) {
        viewModel.searchResult = data.takeIf { it.distinctItems().isNotEmpty() }
    }
}
