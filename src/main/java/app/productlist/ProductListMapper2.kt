/*
 * An RxJava Action that only hides the view model's loading indicator when it runs; the kind
 * argument is discarded.
 */
package app.productlist

import io.reactivex.functions.Action

/**
 * Runs when a product view model request (the product list search, kind 0, or the product count
 * update, kind 1) completes: the loading indicator is hidden.
 */
class ProductListMapper2(private val viewModel: ProductViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : Action {
    override fun run() {
        viewModel.hideLoading2()
    }
}
