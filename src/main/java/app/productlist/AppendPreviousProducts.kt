package app.productlist

import app.catalogue.model.ProductListBusinessModel

/**
 * Both lists are kept, the new result's items last. When no previous result is stored, the new
 * items are returned alone.
 */
internal class AppendPreviousProducts(private val viewModel: ProductSearchRepository) :
    (ProductListBusinessModel) -> ProductListBusinessModel {
    override fun invoke(result: ProductListBusinessModel): ProductListBusinessModel {
        // The new items follow those of the last kept result.
        return result.run { copy(items = viewModel.searchResult?.items.orEmpty() + items) }
    }
}
