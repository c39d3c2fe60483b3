/*
 * On a Throwable, fetches the session and runs withDevicesCompletable with the manager's devices
 * and true. Its block waits on a RetryRegisterDPayAction Completable, and the chain then continues
 * with errorHandler(true).
 */
package payment3

import app.response.withDevicesCompletable

class RetryAfterFailureHandler(private val manager: PaymentDataManager) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val error = p1 as Throwable
        return manager.sessionStore.fetch().withDevicesCompletable(manager.devices, true) { (RetryRegisterDPayAction(manager)() as io.reactivex.Completable).blockingAwait() }.andThen(manager.errorHandler(true))
    }
}
