/*
 * Player listener that logs each new video size with its pixel aspect ratio, and the first
 * rendered frame; subclasses may override only the size log.
 */
package video.player

import androidx.media3.common.VideoSize
import androidx.media3.common.p_2
import timber.log.Timber

open class VideoSizeLogger : p_2.c_2 {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        Timber.d("width: ${videoSize.width}, height: ${videoSize.height}, pixelWidthHeightRatio: ${videoSize.pixelWidthHeightRatio}")
    }

    final override fun onRenderedFirstFrame() {
        Timber.d("Rendered first frame")
    }

}
