package app.devicesettings

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.setting.entity.DeviceConsentSettings
import com.quamenix.data.setting.entity.DeviceSettings

import io.reactivex.Completable


import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Device settings and consent endpoints; both are scoped by region and locale.
 */
interface SettingsApi {

    fun saveSettings(settings: DeviceSettings): Completable

    fun loadConsents(): Single<*>

    interface SettingsRetrofitApi {

        // GET for the user'Path consents under the v5 native-app path; region and locale fill the
        // path placeholders.
        @retrofit2.http.GET("{region}/api/native-app/v5/{locale}/user/consents")
        fun fetchConsents(
            @Path("region") region: String,
            @Path("locale") locale: String
        ): io.reactivex.Single<retrofit2.Response<SPAResponseT<DeviceConsentSettings>>>

        // PUT that replaces the device'Path notification settings; httpFailure goes out as a query
        // parameter.
        @retrofit2.http.PUT("{region}/api/native-app/v5/{locale}/notifications/mine/device-settings")
        fun putDeviceSettings(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Query("httpFailure") httpFailure: Boolean,
            @Body deviceSettings: DeviceSettings
        ): io.reactivex.Completable

    }
}
