/*
 * On any load error it emits false on the presenter's banner state relay; the error itself is not
 * read.
 */
package app.productlist

import productlist.BaseProductListPresenter

internal class LoadFailureHandler(private val viewModel: BaseProductListPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.bannerStateRelay.onNext(false)
    }
}
