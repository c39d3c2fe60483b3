package app.storeselection

import er.b_2
import kotlin.jvm.internal.Lambda

/**
 * The event payload is ignored; every event shows the loading indicator.
 */
class RefreshOnEvent(private val presenter: StoreSelectionPresenter) : Lambda<Unit>(1), (b_2) -> Unit {
    public override fun invoke(it: b_2) {
        presenter.showLoading()
    }
}
