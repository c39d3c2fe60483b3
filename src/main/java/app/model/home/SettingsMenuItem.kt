/*
 * Lists the settings menu entries with their string resource labels. isLast is true only for
 * COUNTRY_SWITCHER, the final declared entry, so reordering the entries changes which one counts
 * as last.
 */
package app.model.home

import com.dorritor.ja.catalogue.R

enum class SettingsMenuItem(val label: Int) {

    NOTIFICATION_SETTING(R.string.text_app_notification_settings),

    SHOPPING_PREFERENCES(R.string.text_app_preference_setting),

    LOCATION_SETTING(R.string.text_app_location_settings),

    VIDEO_SETTING(R.string.text_app_setting_video_auto_play),

    IQ_CHAT_SETTING(R.string.text_app_iq_chat_setting),

    COUNTRY_SWITCHER(R.string.text_app_member_label);

    val isLast: Boolean
        get() = ordinal == ENUM_SIZE - 1

    companion object {
        private val ENUM_SIZE = SettingsMenuItem.values().size
    }
}
