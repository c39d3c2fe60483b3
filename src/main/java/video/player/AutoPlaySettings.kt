/*
 * Keeps one shared, mutable video setting and network state and decides from them whether video
 * may start on its own: always, only on Wi-Fi, or never.
 */
package video.player

import com.quamenix.data.preferences.entity.VideoSetting

internal class AutoPlaySettings {

    companion object AutoPlayPolicy {
        val instance = AutoPlaySettings()

        fun isAutoPlayAllowed(): Boolean {
            val settings = instance
            return when (settings.videoSetting) {
                VideoSetting.PLAY_AUTO -> true
                // Reads wifiEnable, which is false until networkStatus is replaced.
                VideoSetting.PLAY_WIFI -> settings.networkStatus.wifiEnable
                VideoSetting.PLAY_OFF -> false
            }
        }
    }

    var videoSetting = VideoSetting.DEFAULT
    var networkStatus = NetworkStatus()
}
