/*
 * Error callback that retries registration. It fetches the stored session and runs
 * RetryRegisterDPayAction within withDevicesCompletable for the manager's devices, blocking until
 * that completes, then continues with errorHandler(true).
 */
package app.onboarding

import app.response.withDevicesCompletable
import payment3.RetryRegisterDPayAction

class SmsRetryOnErrorHandler(
    private val viewModel: SmsAuthViewModel
) : (Throwable) -> Any {

    override fun invoke(error: Throwable): Any {
        return with(viewModel) {
            manager.run {
                sessionStore.fetch().withDevicesCompletable(
                    devices,
                    true
                ) { (RetryRegisterDPayAction(this)() as io.reactivex.Completable).blockingAwait() }.andThen(errorHandler(true))
            }
        }
    }
}
