/*
 * Is the consent load's flatMap step: it ignores the login hash it receives and returns the API's
 * loadConsents Single.
 */
package app.devicesettings

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.setting.entity.DeviceConsentSettings

class SettingsFetchFunction(val repository: SettingsRepositoryImpl<*, *>) : (String) -> Any?,
    io.reactivex.functions.Function<String, io.reactivex.SingleSource<SPAResponseT<DeviceConsentSettings>>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: String) = invoke(t) as io.reactivex.SingleSource<SPAResponseT<DeviceConsentSettings>>

    override fun invoke(it: String): Any? {
        return repository.api.loadConsents()
    }
}
