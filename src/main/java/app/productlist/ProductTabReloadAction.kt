package app.productlist

import app.settings.SingletonHolder

/**
 * Emits the shared SingletonHolder into the state stream to ask for a reload.
 */
internal class ProductTabReloadAction(private val viewModel: ProductTabViewModel) : () -> Unit, (Unit) -> Unit {
    override fun invoke() {
        viewModel.stateSubject.onNext(SingletonHolder)
    }

    /** The same reload, as the success action of a stored session cookie. */
    override fun invoke(p1: Unit) = invoke()
}
