/*
 * Wraps a response's status and result into Devices; a null result throws inside flatMap and so
 * reaches subscribers as an error.
 */
package app.devices.auth

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.devices.entity.Devices
import com.quamenix.data.devices.entity.DevicesAuthResult
import io.reactivex.rxjava3.core.Single

internal object DevicesResultMapper : Function1<SPAResponseT<DevicesAuthResult>, Single<Devices>> {
    override fun invoke(spa: SPAResponseT<DevicesAuthResult>): Single<Devices> {
        val status = spa.status
        val result = spa.result
        return Single.just(Devices(status, result!!))
    }
}
