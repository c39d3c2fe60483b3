/*
 * Base presenter that runs Completable requests on two schedulers and reports to the view through
 * two streams: loading flags and ErrorInfo results. executeRequest and executeWithOnError raise
 * loading on subscribe, turn errors into completion, and lower loading on that completion, so
 * loading ends after success and failure alike. executeDeferred shows no loading and hands
 * failures to HandleUseCaseError, which may retry once through RetryCall. Every subscription joins
 * one CompositeDisposable, which dispose clears.
 */
package app.catalogue

import app.catalogue.ErrorInfo.ConnectionState
import app.catalogue.ErrorInfo.ResolutionType
import app.settings.NetworkMonitor
import java.net.SocketTimeoutException
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

abstract class NetworkBoundPresenter(internal val subscribeScheduler: io.reactivex.Scheduler,
                                              internal val observeScheduler: io.reactivex.Scheduler,
                                              internal val networkStateObserver: NetworkMonitor) : ViewStateSource {

  /**
   * BehaviorSubject, so a view that subscribes late still gets the latest loading flag.
   */
  internal val loadingSubject = BehaviorSubject.create<Boolean>()

  /**
   * PublishSubject: an ErrorInfo emitted while no view is subscribed is lost.
   */
  private val resultSubject = PublishSubject.create<ErrorInfo>()

  /**
   * Holds every request subscription; clearing it cancels in-flight requests and pending retries.
   */
  internal val disposables = io.reactivex.disposables.CompositeDisposable()

  /**
   * ObservableHide keeps callers from casting back to the subject and pushing their own results.
   */
  override fun states(): io.reactivex.internal.operators.observable.ObservableHide<out ErrorInfo> {
    return io.reactivex.internal.operators.observable.ObservableHide(resultSubject)
  }

  override fun dispose() {
    // clear, unlike dispose, leaves the composite usable, so requests started after dispose are
    // still tracked.
    disposables.clear()
  }

  /**
   * Runs on observeScheduler when reached from executeRequest, because doOnError sits after
   * observeOn.
   */
  internal fun emitResult(errorInfo: ErrorInfo) {
    val cause = errorInfo.throwable
    // A SocketTimeoutException cause is first passed to yf.f_2.a().c; every ErrorInfo is published
    // regardless.
    if (cause is SocketTimeoutException) {
      yf.f_2.a().c(cause)
    }
    resultSubject.onNext(errorInfo)
  }

  internal fun showLoading() {
    loadingSubject.onNext(true)
  }

  override fun loadingStates(): io.reactivex.internal.operators.observable.ObservableHide<out Boolean> {
    return io.reactivex.internal.operators.observable.ObservableHide(loadingSubject)
  }

  fun hideLoading() {
    loadingSubject.onNext(false)
  }

  /**
   * The observer's action is hideLoading, and onErrorComplete ensures that action runs after an
   * error too.
   */
  internal fun io.reactivex.Completable.executeRequest(resolutionType: ResolutionType = ResolutionType.UNDEFINED,
                                     retryCall: (() -> Unit)? = null) {
    // Fixed to DEFAULT; it is what ProcessErrorResult hands to toFailureType.
    val connectionState = ConnectionState.DEFAULT
    val observer = io.reactivex.internal.observers.CallbackCompletableObserver { hideLoading() }

    // showLoading fires on the calling thread when subscribeOn delivers onSubscribe; the request
    // itself starts on subscribeScheduler and its error and completion arrive on observeScheduler.
    this
            .observeOn(observeScheduler)
            .subscribeOn(subscribeScheduler)
            .doOnSubscribe(ShowLoadingOnEvent(this@NetworkBoundPresenter))
            .doOnError(ProcessErrorResult(this@NetworkBoundPresenter, connectionState, retryCall, resolutionType))
            .onErrorComplete()
            .subscribe(observer)
    // Added after subscribe so dispose can cancel the request while it runs.
    observer.addTo(disposables)
  }

  /** [executeRequest] with its defaults, [retryCall] given to the error when there is one. */
  internal fun executeWithDefaults(request: io.reactivex.Completable, retryCall: (() -> Unit)? = null) {
    request.executeRequest(retryCall = retryCall)
  }

  /**
   * Same as executeRequest with UNDEFINED resolution and no retry callback.
   */
  internal fun io.reactivex.Completable.executeWithDefaults() {
    executeRequest()
  }

  /**
   * executeRequest as the callers that hand the request in as the first argument call it.
   */
  @JvmName("executeRequestOn")
  internal fun executeRequest(requestOperator: io.reactivex.Completable,
                              errorType: ResolutionType = ResolutionType.UNDEFINED,
                              onRetry: (() -> Unit)? = null) = requestOperator.executeRequest(errorType, onRetry)

  /**
   * Like executeRequest, but the logged error goes to onError instead of the ErrorInfo stream, so
   * states() sees nothing from these requests.
   */
  internal fun io.reactivex.Completable.executeWithOnError(onError: (Throwable) -> Unit) {
    val observer = io.reactivex.internal.observers.CallbackCompletableObserver { hideLoading() }

    this
            .observeOn(observeScheduler)
            .subscribeOn(subscribeScheduler)
            .doOnSubscribe(ShowLoadingOnResult(this@NetworkBoundPresenter))
            .doOnError(LogAndForwardError(onError))
            .onErrorComplete()
            .subscribe(observer)
    observer.addTo(disposables)
  }

  /**
   * acceptConflict becomes HandleUseCaseError's retry flag; call is a factory so each attempt gets
   * a fresh Completable.
   */
  internal fun executeDeferred(call: () -> io.reactivex.Completable,
                               acceptConflict: Boolean = false) {

    // RetryCall re-enters executeDeferred with false, so at most one retry follows the first
    // failure.
    val retryCall = RetryCall(this, call)

    // Success is ignored and no loading flag is shown; only failures reach HandleUseCaseError.
    call()
            .observeOn(observeScheduler)
            .subscribeOn(subscribeScheduler)
            .subscribeBy(HandleUseCaseError(acceptConflict, this, retryCall))
            .addTo(disposables)
  }
}
