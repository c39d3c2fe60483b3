/*
 * Stateless function unwrapping a Devices response to its result; HashesToAuthFlow passes access
 * token responses through it.
 */
package app.devices.auth

import com.quamenix.data.devices.entity.Devices
import com.quamenix.data.devices.entity.DevicesAuthResult

/**
 * Extracts [DevicesAuthResult] from a [Devices] wrapper.
 */
object DevicesResultSelector : (Devices) -> DevicesAuthResult {
    override fun invoke(devices: Devices): DevicesAuthResult {
        return devices.result
    }
}
