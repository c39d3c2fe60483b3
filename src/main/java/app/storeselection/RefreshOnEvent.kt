/*
 * Calls the presenter's showLoading each time it is handed a Disposable, which it otherwise
 * ignores.
 */
package app.storeselection

import kotlin.jvm.internal.Lambda
import io.reactivex.disposables.Disposable

class RefreshOnEvent(private val presenter: StoreSelectionPresenter) : Lambda<Unit>(1), (Disposable) -> Unit {
    public override fun invoke(it: Disposable) {
        presenter.showLoading()
    }
}
