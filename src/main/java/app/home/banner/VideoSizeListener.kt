/*
 * For the first banner only, fills in video dimensions when both are unset and reports them to the
 * adapter listener.
 */
package app.home.banner

import androidx.media3.common.VideoSize
import app.cms.model.VideoImageData
import video.player.VideoSizeLogger
import kotlin.math.roundToInt

class VideoSizeListener(
        private val position: Int,
        private val item: VideoImageData,
        private val adapter: HomeTopBannerAdapter) : VideoSizeLogger() {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        if (position != 0) return
        if (item.width == null && item.height == null) {
            // Width is scaled by the pixel aspect ratio, e.g. 720 × 1.5 gives 1080, so non-square
            // pixels report their display width.
            val width = (videoSize.width * videoSize.pixelWidthHeightRatio).roundToInt()
            item.width = width
            item.height = videoSize.height
            adapter.listener.onProgress(width, item.height!!)
        }
    }

}
