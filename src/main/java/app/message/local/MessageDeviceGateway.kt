/*
 * Declares the remote message calls: binding a device hash to a channel, fetching a page of
 * messages, and updating device info.
 */
package app.message.local

import com.quamenix.data.message.entity.Message
import io.reactivex.Completable
import io.reactivex.Single

interface MessageDeviceGateway {
    fun updateDeviceHash(channelUid: String, deviceHash: String): Completable

    /**
     * Every paging argument may be null. The repository passes only limit 1 to get the latest
     * message.
     */
    fun fetchMessages(
        sinceMessageId: String?,
        sinceTimestamp: Int?,
        limit: Int?,
        deliverySegmentId: Int?,
    ): Single<Message>

    fun updateDeviceInfo(deviceHash: String, deviceName: String, deviceToken: String): Completable
}
