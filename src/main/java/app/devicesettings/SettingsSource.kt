/*
 * Describes the settings sources. updateDeliverySegments is a default that only delegates to
 * loadSettings, so an implementation that overrides loadSettings alone changes both.
 */
package app.devicesettings

import com.quamenix.data.setting.entity.DeliverySegment

interface SettingsSource<NotificationSettingsT, DeviceConsentSettingsT> {

    fun loadSettings(
        settingList: List<DeliverySegment>,
        refresh: Boolean
    ): io.reactivex.internal.operators.single.SingleFlatMapCompletable<*>

    fun loadConsentSettings(): io.reactivex.Single<*>

    /** Saves the delivery segments (the consent mapper's name for [loadSettings]). */
    fun updateDeliverySegments(settingList: List<DeliverySegment>, refresh: Boolean) = loadSettings(settingList, refresh)

}
