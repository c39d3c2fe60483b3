/*
 * Publishes a search target, its favorites and the loaded items together to resultsRelay after
 * setting totalCount from the items. While loadingFlag is set, the first call also clears hasMore
 * and the flag itself.
 */
package app.productlist

import productlist.BaseProductListPresenter

import app.catalogue.model.ProductListItemData
import app.favorite.model.FavoriteProductItemBusinessModel
import app.search2.ProductListTargetBusinessModel

class ResultsStateHandler(
    private val viewModel: BaseProductListPresenter
) : (Triple<ProductListTargetBusinessModel, List<FavoriteProductItemBusinessModel>, ProductListItemData>) -> Unit {
    override fun invoke(
        input: Triple<ProductListTargetBusinessModel, List<FavoriteProductItemBusinessModel>, ProductListItemData>
    ) {
        val (model, favorites, items) = input
        with(viewModel) {
            // totalCount is set before the relay is fed, so the new count is already in place when
            // the triple is published.
            totalCount.set(items.totalCount)
            Triple(
                model,
                favorites,
                items
            ).also(resultsRelay::accept)

            if (loadingFlag.get()) { // Perform only once for the first paged items
                hasMore.set(false)
                loadingFlag.set(false)
            }
        }
    }
}
