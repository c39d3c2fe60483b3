/*
 * doOnSubscribe hook of executeRequest that sets the presenter's loading flag to true.
 */
package app.catalogue
import io.reactivex.disposables.Disposable


internal class ShowLoadingOnEvent(private val presenter: NetworkBoundPresenter) : (Disposable) -> Unit {
  override fun invoke(it: Disposable) {
    presenter.showLoading()
  }
}
