/*
 * Captures a device hash and token so withDevicesCompletable can repeat fetchMessagesSince, always
 * with forceRefresh false.
 */
package app.message.local

import io.reactivex.Completable

class DeviceTokenRequest(
    private val repository: MessageRepositoryImpl<*>,
    private val deviceHash: String,
    private val deviceToken: String,
) : () -> Completable {
    override fun invoke(): Completable {
        return repository.fetchMessagesSince(deviceHash, deviceToken, false)
    }
}
