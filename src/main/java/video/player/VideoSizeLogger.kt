package video.player

import androidx.media3.common.p_2
import androidx.media3.common.y_2
import timber.log.Timber

open class VideoSizeLogger : p_2.c_2 {

    /**
     * Logs each size change, including the pixel aspect ratio.
     */
    override fun p(videoSize: y_2) {
        Timber.d("width: ${videoSize.a}, height: ${videoSize.b}, pixelWidthHeightRatio: ${videoSize.d}")
    }

    final override fun F() {
        Timber.d("Rendered first frame")
    }

}
