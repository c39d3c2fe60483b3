/*
 * doOnError step of executeRequest: logs the throwable and publishes, through emitResult, an
 * ErrorInfo carrying it, its toFailureType mapping from errorKind, the retry callback and
 * resultType.
 */
package app.catalogue

import app.catalogue.ErrorInfo.ConnectionState
import app.catalogue.ErrorInfo.ResolutionType
import timber.log.Timber

internal class ProcessErrorResult(private val presenter: NetworkBoundPresenter,
                                  private val errorKind: ConnectionState,
                                  private val retryCallback: (() -> Unit)?,
                                  private val resultType: ResolutionType) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    Timber.w("error on useCase level", it)
    presenter.emitResult(ErrorInfo(it, it.toFailureType(errorKind), retryCallback, resultType))
  }
}
