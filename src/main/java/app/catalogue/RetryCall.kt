/*
 * Re-runs the call factory through executeDeferred with retry off, so another failure is only
 * logged.
 */
package app.catalogue
import io.reactivex.Completable


internal class RetryCall(private val presenter: NetworkBoundPresenter, private val call: () -> Completable) : () -> Unit {
  override fun invoke() {
    presenter.executeDeferred(call, false)
  }
}
