/*
 * Unwraps a Devices response to its result, applied by HashesToLoginSingle after the
 * post-migration access token fetch.
 */
package app.devices.auth

import com.quamenix.data.devices.entity.Devices
import com.quamenix.data.devices.entity.DevicesAuthResult

/**
 * Extracts [DevicesAuthResult] from a [Devices] wrapper.
 */
object ResultGetter : (Devices) -> DevicesAuthResult {
    override fun invoke(devices: Devices): DevicesAuthResult {
        return devices.result
    }
}
