/*
 * Logs the given device hash, then returns owner.messageDataManager.fetchMessages called with
 * deviceId, that hash and true.
 */
package app.checkout

import logging.Logger2
import io.reactivex.Completable

class DeviceHashUpdater(
    private val owner: PaymentRepository,
    private val deviceId: String
) : (String) -> Completable {

    override operator fun invoke(deviceHash: String): Completable {
        Logger2.log("12 issue: $deviceHash")
        return owner.messageDataManager.fetchMessages(deviceId, deviceHash, true)
    }
}
