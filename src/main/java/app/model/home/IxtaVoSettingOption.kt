/*
 * Lists the IxtaVoSetting choices, each with a string resource label and a mutable selected flag.
 * Enum entries are single shared instances, so selected persists wherever the entry is used.
 * isLast is true only for OFF, the final entry.
 */
package app.model.home

import com.quamenix.data.preferences.entity.IxtaVoSetting
import com.dorritor.ja.catalogue.R

enum class IxtaVoSettingOption(
    val setting: IxtaVoSetting,
    val label: Int,
    var selected: Boolean = false
) {

    SHOW_ICON_AND_MESSAGE(
        IxtaVoSetting.SHOW_ICON_AND_MESSAGE,
        R.string.text_app_iq_chat_show_message
    ),

    SHOW_ICON_ONLY(IxtaVoSetting.SHOW_ICON_ONLY, R.string.text_app_iq_chat_hide_message),

    OFF(IxtaVoSetting.OFF, R.string.text_app_iq_chat_off);

    val isLast: Boolean
        get() = ordinal == ENUM_SIZE - 1

    companion object {
        private val ENUM_SIZE = IxtaVoSettingOption.values().size
    }
}
