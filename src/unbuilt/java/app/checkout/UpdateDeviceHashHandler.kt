/*
 * Logs the incoming string, reads the stored device hash, passes it to a DeviceHashUpdater, then
 * runs a repository action.
 */
package app.checkout

import app.onboarding.IndexedFunction
import logging.Logger2
import completables.ActionCompletable
import io.reactivex.Completable
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

class UpdateDeviceHashHandler(
    private val owner: PaymentRepository,
    private val deviceId: String
) : (String) -> Completable {

    /**
     * The argument is used only in the log line; the update works from the data manager's hash.
     */
    override operator fun invoke(it: String): Completable {
        Logger2.log("12 issue: notificationUseCase updateDeviceHash $it")
        val deviceHash = owner.devicesDataManager.observeDeviceHash()
        val updater = IndexedFunction(DeviceHashUpdater(owner, deviceId), 25)
        // Completes once the updater's Completable for the emitted hash completes.
        val update: Completable = SingleFlatMapCompletable(deviceHash, updater)
        // Action 2 runs only after the hash update completes.
        return update.andThen(ActionCompletable(RepositoryAction(owner, 2), 0))
    }
}
