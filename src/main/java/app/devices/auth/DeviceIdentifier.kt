/*
 * Builds a device id from an advertising id, else the Android id from idSource, else a random UUID
 * generated once and kept in AccountPrefs. Hardware ids go through resolveId, which keeps a stored
 * login hash matching the id; other results carry a brand code, method and version suffix.
 */
package app.devices.auth

import android.app.Application
import android.content.Context
import app.action.AccountPrefs
import java.util.UUID

class DeviceIdentifier(
    appContext: Application,
    private val storage: AccountPrefs,
    private val idSource: AndroidIdSource,
    brand: String
) : DeviceIdProvider {

    private val appContext: Context = appContext

    private val deviceCode = DeviceBrand.values().find { it.brand == brand }?.code ?: DeviceBrand.OTHER.code

    override fun getDeviceId(): String? {
        val previous = storage.getLoginHash()

        // Any exception from the lookup counts as no advertising id, so the Android id path runs.
        val (hasAdId, adId) = try {
            val result = ic.a_2.a(appContext)
            val id = result.a
            // All-zero ids are placeholders, not usable advertising ids
            val valid = !result.b && id != "00000000-0000-0000-0000-000000000000" && id != "0000-0000"
            Pair(valid, id)
        } catch (e: Exception) {
            Pair(false, null)
        }

        if (hasAdId && adId != null) {
            return resolveId(previous, adId, DeviceIdMethod.ADVERTISING_ID.method)
        }

        val androidId = idSource.getAndroidId()
        if (androidId != null) {
            return resolveId(previous, androidId, DeviceIdMethod.ANDROID_ID.method)
        }

        var uuid = storage.getGeneratedUuid()
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
            storage.setGeneratedUuid(uuid)
        }
        return uuid + buildSuffix(DeviceIdMethod.UUID.method, "2")
    }

    /**
     * With deviceCode D, method m and newId abc: a previous value of abc or abc-D-m-1 is returned
     * unchanged; anything else becomes abc-D-m-2.
     */
    fun resolveId(previous: String?, newId: String, methodName: String): String? {
        return if (previous == newId || previous == newId + buildSuffix(methodName, "1")) {
            previous
        } else {
            newId + buildSuffix(methodName, "2")
        }
    }

    fun buildSuffix(method: String, version: String): String {
        return String.format("-%s-%s-%s", deviceCode, method, version)
    }
}
