/*
 * Wraps a device-hash registration for one channel so it can be repeated later, always with
 * forceRefresh false.
 */
package app.message.local

import io.reactivex.Completable

internal class ChannelDeviceRequest(
    private val repository: MessageRepositoryImpl<*>,
    private val channelUid: String,
    private val deviceHash: String,
) : () -> Completable {
    override fun invoke(): Completable {
        return repository.fetchMessages(channelUid, deviceHash, false)
    }
}
