/*
 * Error handler for executeDeferred: it logs the throwable and, only when retry is set, schedules
 * retryCallback once. Offline errors wait for the network monitor's timeoutState to emit true;
 * every other kind waits five seconds.
 */
package app.catalogue

import app.catalogue.ErrorInfo.ConnectionState
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import timber.log.Timber
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

internal class HandleUseCaseError(private val retry: Boolean,
                                  private val presenter: NetworkBoundPresenter,
                                  private val retryCallback: RetryCall) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    Timber.w("error on useCase level", it)

    // With retry false the error is only logged and the request is dropped.
    if (retry) {
      // The throwable is mapped to a ConnectionState through toFailureType, given DEFAULT; only
      // OFFLINE takes the network-wait branch.
      val errorInfo = it.toFailureType(ConnectionState.DEFAULT)
      when (errorInfo) {
        // retry once the network state turns true again
        ConnectionState.OFFLINE -> io.reactivex.internal.operators.observable.ObservableFilter(presenter.networkStateObserver
                .timeoutState, ReturnBooleanIdentity).firstElement()
                .subscribe(InvokeNullableCallback(retryCallback), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .addTo(presenter.disposables)
        else -> {
          // retry after five seconds
          io.reactivex.Observable.timer(5000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                  .subscribe(InvokeCallbackOnLong(retryCallback), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                  .addTo(presenter.disposables)
        }
      }
    }
  }
}
