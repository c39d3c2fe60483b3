/*
 * Hides loading when a page holds no more stores than its offset, counting null stores as 0, and
 * otherwise adds one to pageNumber. Example: 20 stores at offset 20 hides loading.
 */
package app.storeselection

import app.model.store.StoreListBusinessModel
import kotlin.jvm.internal.Lambda

class PageCountCheck(private val presenter: StoreSelectionPresenter) : Lambda<Unit>(1), (StoreListBusinessModel) -> Unit {
    public override fun invoke(it: StoreListBusinessModel) {
        if ((it.stores?.size ?: 0) <= it.offset) {
            presenter.hideLoading()
        } else {
            presenter.pageNumber ++
        }
    }
}
