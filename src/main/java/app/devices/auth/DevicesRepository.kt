/*
 * Device backend calls as Rx streams: fetching an access token, migrating a channel UID, and
 * updating the login hash, where some hashes may be null.
 */
package app.devices.auth

import com.quamenix.data.devices.entity.Devices
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface DevicesRepository {
    fun getAccessToken(deviceHash: String, loginHash: String): Single<Devices>

    fun migrateChannelUid(deviceHash: String, loginHash: String, channelUID: String): Completable

    fun updateLoginHash(deviceHash: String?, loginHash: String, currentLoginHash: String?): Completable
}
