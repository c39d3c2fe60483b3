/*
 * Passes only the colour aggregation of each ProductAggregations2 it receives to the presenter's
 * updateProductList.
 */
package app.productlist

import productlist.BaseProductListPresenter as ProductListViewModel
import app.catalogue.model.ProductAggregations2

class ListSubmitter(private val target: ProductListViewModel) : (ProductAggregations2) -> Unit {
    override fun invoke(it: ProductAggregations2) {
        val filterConfig = it.colors
        target.updateProductList(filterConfig)
    }
}
