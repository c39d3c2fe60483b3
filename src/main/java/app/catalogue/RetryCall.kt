package app.catalogue

import dr.b_2

/**
 * Re-runs the deferred call with the retry flag off.
 */
internal class RetryCall(private val presenter: NetworkBoundPresenter, private val call: () -> b_2) : () -> Unit {
  override fun invoke() {
    presenter.executeDeferred(call, false)
  }
}
