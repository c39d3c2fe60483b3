/*
 * Re-invokes the repository's loadSettings with the same segments and refresh flag;
 * SettingsSaveFunction hands it to withDevicesCompletable.
 */
package app.devicesettings

import com.quamenix.data.setting.entity.DeliverySegment

class SegmentSettingsCallable(
    val repository: SettingsRepositoryImpl<*, *>,
    val segments: List<DeliverySegment>,
    val forceRefresh: Boolean
) : () -> Any? {
    override fun invoke(): Any? {
        return repository.loadSettings(segments, forceRefresh)
    }
}
