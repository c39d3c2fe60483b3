/*
 * Error callback: ignores the throwable and emits a target model of eight empty strings on the
 * presenter's query result subject.
 */
package app.productlist

import productlist.BaseProductListPresenter

import app.search2.ProductListTargetBusinessModel

class EmptyResultEmitter(private val presenter: BaseProductListPresenter) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        presenter.queryResultSubject.onNext(ProductListTargetBusinessModel("", "", "", "", "", "", "", ""))
    }
}
