/*
 * Serves device notification settings and consents. Both flows first wait on
 * schedulers.awaitLoginHash(), cast to Single<String>. Saving feeds the hash into
 * SettingsSaveFunction, which builds DeviceSettings and calls the API. Consent loading flat-maps
 * through SettingsFetchFunction and then maps through ConsentFetchFunction. Nothing runs until the
 * returned stream is subscribed.
 */
package app.devicesettings

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.setting.entity.DeliverySegment
import com.quamenix.data.setting.entity.DeviceConsentSettings
import com.quamenix.data.setting.entity.DeviceSettings

import app.devices.auth.AuthStateSource
import app.response.Converter

class SettingsRepositoryImpl<NotificationSettingsT, DeviceConsentSettingsT>(
    val api: SettingsApi,
    val schedulers: AuthStateSource,
    val settingsCall: Converter<NotificationSettingsT, SPAResponseT<DeviceSettings>>,
    val consentCall: Converter<DeviceConsentSettingsT, SPAResponseT<DeviceConsentSettings>>
) : SettingsSource<NotificationSettingsT, DeviceConsentSettingsT> {

    override fun loadSettings(
        settingList: List<DeliverySegment>,
        refresh: Boolean
    ): io.reactivex.internal.operators.single.SingleFlatMapCompletable<*> {
        @Suppress("UNCHECKED_CAST")
        val single = schedulers.awaitLoginHash() as io.reactivex.Single<String>
        // Builds RxJava's internal operator directly, so the declared return type can be that
        // concrete class.
        return io.reactivex.internal.operators.single.SingleFlatMapCompletable(
            single,
            SettingsSaveFunction(
                this,
                settingList,
                refresh
            )
        )
    }

    override fun loadConsentSettings(): io.reactivex.Single<*> {
        @Suppress("UNCHECKED_CAST")
        val single = schedulers.awaitLoginHash() as io.reactivex.Single<String>
        // Each login hash is replaced by the API's consent request, and its response is then
        // converted.
        val consents = single.flatMap(SettingsFetchFunction(this))
        return consents.map(ConsentFetchFunction(this))
    }
}
