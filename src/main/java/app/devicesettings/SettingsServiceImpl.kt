/*
 * Implements SettingsApi on top of the Retrofit interface. Each call reads the region and locale
 * from the RequestContext to fill the path placeholders, calls the endpoint, and passes the result
 * through the error-handling extension with the SchedulerProvider.
 */
package app.devicesettings

import com.quamenix.data.setting.entity.DeviceSettings

import io.reactivex.Completable

import io.reactivex.Single

import app.response.RequestContext
import app.response.SchedulerProvider
import app.response.handleCompletableErrors
import app.response.handleResponseErrors

class SettingsServiceImpl(
    private val api: SettingsApi.SettingsRetrofitApi,
    private val environment: RequestContext,
    private val errorHandler: SchedulerProvider
) : SettingsApi {

    override fun saveSettings(settings: DeviceSettings): Completable {
        val region = environment.region()
        val locale = environment.locale
        // httpFailure is always sent as true from here.
        val response = api.putDeviceSettings(region, locale, true, settings)
        return response.handleCompletableErrors(errorHandler)
    }

    override fun loadConsents(): Single<*> {
        val region = environment.region()
        val locale = environment.locale
        val response = api.fetchConsents(region, locale)
        return response.handleResponseErrors(errorHandler)
    }
}
