package app.catalogue

import er.b_2

/**
 * Turns loading on when subscribed.
 */
internal class ShowLoadingOnResult(private val presenter: NetworkBoundPresenter) : (b_2) -> Unit {
  override fun invoke(it: b_2) {
    presenter.showLoading()
  }
}
