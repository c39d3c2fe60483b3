/*
 * Logs the hash, then calls owner.messageDataManager.fetchMessagesSince with the hash before
 * deviceId, the reverse of DeviceHashUpdater's order.
 */
package app.checkout

import logging.Logger2
import io.reactivex.Completable

class PostTokenHandler(
    private val owner: PaymentRepository,
    private val deviceId: String
) : (String) -> Completable {

    override operator fun invoke(deviceHash: String): Completable {
        Logger2.log("12 issue: postMessageToken $deviceHash")
        return owner.messageDataManager.fetchMessagesSince(deviceHash, deviceId, true)
    }

}
