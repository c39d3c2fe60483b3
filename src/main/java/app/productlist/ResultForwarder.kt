/*
 * Callback that publishes each search target model it receives, unchanged, on the presenter's
 * query result subject.
 */
package app.productlist

import productlist.BaseProductListPresenter

import app.search2.ProductListTargetBusinessModel

class ResultForwarder(private val presenter: BaseProductListPresenter) : (ProductListTargetBusinessModel) -> Unit {
    override fun invoke(searchResult: ProductListTargetBusinessModel) {
        presenter.queryResultSubject.onNext(searchResult)
    }
}
