/*
 * Turns a device hash resolved by findMessage into a fetchMessagesSince call with the held device
 * token, always without forced refresh.
 */
package app.message.local

import io.reactivex.Completable

internal class DeviceTokenLookup(
    private val repository: MessageRepositoryImpl<*>,
    private val deviceToken: String,
) : (String) -> Completable {
    private val forceRefresh: Boolean = false

    override fun invoke(deviceHash: String): Completable {
        return repository.fetchMessagesSince(deviceHash, deviceToken, forceRefresh)
    }
}
