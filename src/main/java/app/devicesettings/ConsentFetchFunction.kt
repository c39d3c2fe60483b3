/*
 * Converts a raw consent response with the repository's consentCall. It can be used either as a
 * Kotlin function or as an RxJava map Function.
 */
package app.devicesettings

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.setting.entity.DeviceConsentSettings

class ConsentFetchFunction(val repository: SettingsRepositoryImpl<*, *>) : (SPAResponseT<DeviceConsentSettings>) -> Any?,
    io.reactivex.functions.Function<SPAResponseT<DeviceConsentSettings>, Any> {
    /**
     * A null conversion result throws here instead of reaching the stream.
     */
    override fun apply(t: SPAResponseT<DeviceConsentSettings>): Any = invoke(t)!!

    override fun invoke(it: SPAResponseT<DeviceConsentSettings>): Any? {
        return repository.consentCall.convert(it)
    }
}
