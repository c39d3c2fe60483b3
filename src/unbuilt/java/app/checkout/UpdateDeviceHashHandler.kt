package app.checkout

import app.onboarding.IndexedFunction
import logging.Logger2
import reactive.Completable
import completables.ActionCompletable
import reactive.single.FlatMapCompletable

class UpdateDeviceHashHandler(
    private val owner: PaymentRepository,
    private val deviceId: String
) : (String) -> Completable {

    override operator fun invoke(it: String): Completable {
        Logger2.log("12 issue: notificationUseCase updateDeviceHash $it")
        val deviceHash = owner.devicesDataManager.observeDeviceHash()
        val updater = IndexedFunction(DeviceHashUpdater(owner, deviceId), 25)
        val update: Completable = FlatMapCompletable(deviceHash, updater)
        // Action 2 runs only after the hash update completes.
        return update.andThen(ActionCompletable(RepositoryAction(owner, 2), 0))
    }
}
