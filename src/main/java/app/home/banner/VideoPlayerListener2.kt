/*
 * Playback listener for one position of the top banner adapter: once playing, it cross-fades that
 * holder's image to its video, and on playback end or a non-autoplay error it shows the image
 * again.
 */
package app.home.banner

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import com.dorritor.ja.catalogue.util.player.VideoAutoPlayException
import ui.crossFadeTo
import video.player.PlaybackLogger

class VideoPlayerListener2(
        private val adapter: HomeTopBannerAdapter,
        private val position: Int) : PlaybackLogger() {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (isPlaying) {
            adapter.holders[position]?.run {
                imageView.crossFadeTo(videoView)
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        // Autoplay failures are ignored entirely, skipping the superclass handling, the image
        // fallback and the dismiss callback.
        if (error.cause is VideoAutoPlayException) return
        super.onPlayerError(error)
        adapter.showImage(position)
        adapter.listener.onDismiss()
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        when (state) {
            Player.STATE_ENDED -> {
                // The end of playback is recorded on the banner's data before the banner falls
                // back to its image.
                adapter.banners[position].run {
                    videoPlayerData.isEnded = true
                }
                adapter.showImage(position)
            }
            Player.STATE_READY -> {
                adapter.paused = true
            }
        }
    }

}
