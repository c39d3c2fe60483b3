/*
 * Lists the VideoSetting choices, each with a string resource label and a mutable selected flag.
 * Enum entries are single shared instances, so selected persists wherever the entry is used.
 * isLast is true only for PLAY_OFF, the final entry.
 */
package app.model.home

import com.quamenix.data.preferences.entity.VideoSetting
import com.dorritor.ja.catalogue.R

enum class VideoAutoPlayOption(
    val setting: VideoSetting,
    val label: Int,
    var selected: Boolean = false
) {

    PLAY_AUTO(VideoSetting.PLAY_AUTO, R.string.text_video_auto_play_always_play),

    PLAY_WIFI(
        VideoSetting.PLAY_WIFI,
        R.string.text_video_auto_play_play_when_connected_to_wifi
    ),

    PLAY_OFF(VideoSetting.PLAY_OFF, R.string.text_video_auto_play_do_not_play);

    val isLast: Boolean
        get() = ordinal == ENUM_SIZE - 1

    companion object {
        private val ENUM_SIZE = VideoAutoPlayOption.values().size
    }
}
