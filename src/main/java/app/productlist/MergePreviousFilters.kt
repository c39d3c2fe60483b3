package app.productlist

import app.catalogue.model.ProductListBusinessModel

internal class MergePreviousFilters(private val viewModel: ProductSearchRepository) :
    (ProductListBusinessModel) -> ProductListBusinessModel {

    /**
     * The stored result comes first, then the new page items; with no stored result the page is
     * returned as it is.
     */
    override fun invoke(data: ProductListBusinessModel): ProductListBusinessModel {
        val previous = viewModel.searchResult?.items ?: emptyList()
        return data.copy(items = previous + data.items)
    }
}
