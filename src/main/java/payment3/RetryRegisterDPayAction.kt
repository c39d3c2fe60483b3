/*
 * Fetches the session and runs withDevicesCompletable with the manager's devices and false. Its
 * block builds another RetryRegisterDPayAction and waits on its Completable.
 */
package payment3

import app.response.withDevicesCompletable

class RetryRegisterDPayAction(private val manager: PaymentDataManager) : () -> Any {
    override fun invoke(): Any = manager.sessionStore.fetch().withDevicesCompletable(manager.devices, false) { (RetryRegisterDPayAction(manager)() as io.reactivex.Completable).blockingAwait() }
}
