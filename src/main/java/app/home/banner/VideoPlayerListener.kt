/*
 * Switches a pager video cell between its video and its image as the player reports state. Ready
 * shows the video. An error or the end shows the image again and posts an image reload after 200
 * ms. The end also marks the item's playback as ended.
 */
package app.home.banner

import android.view.View
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import app.binding.HomeVideoBinding
import app.cms.model.VideoImageData
import app.settings.AppSettings
import com.dorritor.ja.catalogue.util.player.VideoAutoPlayException

// Player listener for a video cell of the media banner pager.
internal class VideoPlayerListener(
    private val holder: MediaBannerPagerItem.MediaBannerCell,
    private val binding: HomeVideoBinding,
    private val imageItem: VideoImageData
) : androidx.media3.common.p_2.c_2 {

    override fun onPlayerError(error: ExoPlaybackException) {
        // Errors caused by VideoAutoPlayException leave both views unchanged.
        if (error.cause is VideoAutoPlayException) return
        binding.imageView.visibility = View.VISIBLE
        // INVISIBLE keeps the video view's space in the layout, unlike GONE.
        binding.videoView.visibility = View.INVISIBLE
        // The URL comes from the holder's item, not from imageItem.
        val imageUrl = holder.item.videoImageData.imageUrl
        binding.root.postDelayed(ShowImageRunnable(binding, imageUrl), 200L)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // READY: show the player over the image
        if (playbackState == Player.STATE_READY) {
            AppSettings.showVideoView(binding.imageView, binding.videoView)
        }
        // ENDED: fall back to the image and mark playback as ended
        if (playbackState == Player.STATE_ENDED) {
            binding.imageView.visibility = View.VISIBLE
            binding.videoView.visibility = View.INVISIBLE
            val imageUrl = holder.item.videoImageData.imageUrl
            binding.root.postDelayed(ShowImageRunnable(binding, imageUrl), 200L)
            imageItem.videoPlayerData.playbackEnded = true
        }
    }
}
