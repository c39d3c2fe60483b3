/*
 * Final step of the auth flow: writes the given loginHash as the session's device hash, publishes
 * memberId to memberIdState, stores it as the device token, and returns the devices' result
 * unchanged.
 */
package app.devices.auth

import com.quamenix.data.devices.entity.Devices
import com.quamenix.data.devices.entity.DevicesAuthResult

internal class DevicesAuthSaver(
    private val manager: DevicesAuthRepository,
    private val loginHash: String,
    private val memberId: String
) : Function1<Devices, DevicesAuthResult> {
    override fun invoke(devices: Devices): DevicesAuthResult {
        val access = devices.result
        val session = manager.session
        session.setDeviceHash(loginHash)
        manager.memberIdState.onNext(memberId)
        manager.prefs.setDeviceToken(memberId)
        return access
    }
}
