/*
 * Keeps a result in the repository's searchResult only when it has query-relaxation groups; a null
 * or empty list clears it to null.
 */
package app.productlist

import app.catalogue.model.ProductListBusinessModel

internal class ClearEmptyResult(private val repository: ProductSearchRepository) :
    (ProductListBusinessModel) -> Unit {
    override fun invoke(result: ProductListBusinessModel) {
        repository.searchResult = if (result.queryRelaxationItems.isNullOrEmpty()) null else result
    }
}
