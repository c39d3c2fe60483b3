/*
 * Turns each selected SettingsMenuItem into one navigator call. The video and chat settings
 * screens are pushed onto the current host controller with its default options. Entries without a
 * branch do nothing.
 */
package app.settings2

import app.model.home.SettingsMenuItem
import jsbridge.EntryPoint

class AppSettingMenuClickHandler(private val fragment: AppSettingFragment) : (SettingsMenuItem) -> Unit {
    override fun invoke(it: SettingsMenuItem) {
        when (it) {
            SettingsMenuItem.NOTIFICATION_SETTING -> fragment.navigator.openNotifications(fromOnboarding = false)
            SettingsMenuItem.SHOPPING_PREFERENCES -> fragment.navigator.openMembership()
            SettingsMenuItem.LOCATION_SETTING -> fragment.navigator.openAppSettings()
            // If getCurrentHost returns null, the tap is ignored.
            SettingsMenuItem.VIDEO_SETTING -> fragment.navigator.getCurrentHost()?.let { controller ->
                controller.pushFragment(VideoSettingFragment(), controller.defaultOptions)
            }
            SettingsMenuItem.IQ_CHAT_SETTING -> fragment.navigator.getCurrentHost()?.let { controller ->
                controller.pushFragment(IxtaVoSettingFragment(), controller.defaultOptions)
            }
            SettingsMenuItem.COUNTRY_SWITCHER -> fragment.navigator.openCountrySwitcher(EntryPoint.SETTING)
            else -> {
            }
        }
    }
}
