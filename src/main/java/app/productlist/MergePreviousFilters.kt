package app.productlist

import app.catalogue.model.ProductListBusinessModel

internal class MergePreviousFilters(private val viewModel: ProductSearchRepository) :
    (ProductListBusinessModel) -> ProductListBusinessModel {

    /**
     * New page items come first, then the stored result; with no stored result the page is
     * returned as it is.
     */
    override fun invoke(data: ProductListBusinessModel): ProductListBusinessModel {
        val previous = viewModel.searchResult?.items ?: emptyList()
        return data.copy(items = data.items + previous)
    }
}
