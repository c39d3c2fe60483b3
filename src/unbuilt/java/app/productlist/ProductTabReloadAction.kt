package app.productlist

import app.settings.SingletonHolder

/**
 * Emits the shared SingletonHolder into the state stream to ask for a reload.
 */
internal class ProductTabReloadAction(private val viewModel: ProductTabViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.stateSubject.c(SingletonHolder)
    }
}
