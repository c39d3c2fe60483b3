/*
 * Stores each received video setting in the shared AutoPlaySettings instance, replacing the
 * previous one.
 */
package home

import com.quamenix.data.preferences.entity.VideoSetting
import video.player.AutoPlaySettings

object VideoSettingSaver : Function1<VideoSetting, Unit> {
  override fun invoke(videoSetting: VideoSetting) {
    AutoPlaySettings.instance.videoSetting = videoSetting
  }
}
