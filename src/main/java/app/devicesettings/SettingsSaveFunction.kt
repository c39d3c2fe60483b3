/*
 * Is the save flow's flatMapCompletable step. It turns the login hash into DeviceSettings with the
 * segments and refresh flag, sends them through saveSettings, and wraps the result with
 * withDevicesCompletable. That wrapper receives the schedulers, false, and a
 * SegmentSettingsCallable that repeats loadSettings.
 */
package app.devicesettings

import com.quamenix.data.setting.entity.DeliverySegment
import com.quamenix.data.setting.entity.DeviceSettings

import app.response.withDevicesCompletable

class SettingsSaveFunction(
    val repository: SettingsRepositoryImpl<*, *>,
    val segments: List<DeliverySegment>,
    val forceRefresh: Boolean
) : (String) -> Any?, io.reactivex.functions.Function<String, io.reactivex.CompletableSource> {
    override fun apply(t: String) = invoke(t) as io.reactivex.CompletableSource

    override fun invoke(it: String): Any? {
        val settings = DeviceSettings(segments, it, forceRefresh)
        val single = repository.api.saveSettings(settings)
        val callable = SegmentSettingsCallable(repository, segments, forceRefresh)
        return single.withDevicesCompletable(repository.schedulers, false, callable)
    }
}
