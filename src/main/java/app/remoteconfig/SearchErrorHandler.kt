/*
 * On a load error, sets retryRequested, pushes false to loadFailedRelay and emits the error with a
 * retry action that calls start(false).
 */
package app.remoteconfig

import app.catalogue.ErrorInfo
import kotlin.jvm.internal.Lambda

class SearchErrorHandler(
    private val viewModel: StartupPresenter
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
  override fun invoke(error: Throwable) {
    viewModel.retryRequested = true
    viewModel.loadFailedRelay.onNext(false)
    val retryAction: () -> Unit = DismissLoadingAction(viewModel)
    viewModel.emitResult(ErrorInfo(error, onRetry = retryAction))
  }
}
