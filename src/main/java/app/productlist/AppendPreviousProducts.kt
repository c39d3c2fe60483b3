package app.productlist

import app.catalogue.model.ProductListBusinessModel

/**
 * Both lists are kept, the new result's items first. When no previous result is stored, the new
 * items are returned alone.
 */
internal class AppendPreviousProducts(private val viewModel: ProductSearchRepository) :
    (ProductListBusinessModel) -> ProductListBusinessModel {
    override fun invoke(result: ProductListBusinessModel): ProductListBusinessModel {
        // The items of the last kept result follow the new ones.
        return result.run { copy(items = items + viewModel.searchResult?.items.orEmpty()) }
    }
}
