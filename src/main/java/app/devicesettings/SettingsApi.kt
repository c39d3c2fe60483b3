package app.devicesettings

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.setting.entity.DeviceConsentSettings
import com.quamenix.data.setting.entity.DeviceSettings

import kr.l_2

import ow.a_2
import ow.n_2
import ow.s
import ow.t_2

import pr.i_2

/**
 * Device settings and consent endpoints; both are scoped by region and locale.
 */
interface SettingsApi {

    fun saveSettings(settings: DeviceSettings): l_2

    fun loadConsents(): i_2<*>

    interface SettingsRetrofitApi {

        // GET for the user's consents under the v5 native-app path; region and locale fill the
        // path placeholders.
        @ow.f_2("{region}/api/native-app/v5/{locale}/user/consents")
        fun fetchConsents(
            @s("region") region: String,
            @s("locale") locale: String
        ): dr.r_2<lw.d_2<SPAResponseT<DeviceConsentSettings>>>

        // PUT that replaces the device's notification settings; httpFailure goes out as a query
        // parameter.
        @n_2("{region}/api/native-app/v5/{locale}/notifications/mine/device-settings")
        fun putDeviceSettings(
            @s("region") region: String,
            @s("locale") locale: String,
            @t_2("httpFailure") httpFailure: Boolean,
            @a_2 deviceSettings: DeviceSettings
        ): dr.b_2

    }
}
