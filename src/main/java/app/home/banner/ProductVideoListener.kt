package app.home.banner

import android.view.View
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import app.binding.VideoBannerBinding
import app.home.banner.HomeCellFactory.VideoPlusTextCell
import app.settings.AppSettings
import com.dorritor.ja.catalogue.util.player.VideoAutoPlayException

// Player listener for the video of a HomeCellFactory.VideoPlusTextCell.
internal class ProductVideoListener(
    private val owner: VideoPlusTextCell,
    private val binding: VideoBannerBinding
) : androidx.media3.common.p_2.c_2 {

    override fun onPlayerError(error: ExoPlaybackException) {
        // Auto-play errors leave the image and video views as they are.
        if (error.cause is VideoAutoPlayException) return
        binding.imageView.visibility = View.VISIBLE
        // GONE rather than INVISIBLE, so the video view gives up its space.
        binding.videoView.visibility = View.GONE
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // READY: show the player over the image
        if (playbackState == Player.STATE_READY) {
            AppSettings.showVideoView(binding.imageView, binding.videoView)
        }
        // ENDED: fall back to the image and mark playback as ended
        if (playbackState == Player.STATE_ENDED) {
            binding.imageView.visibility = View.VISIBLE
            binding.videoView.visibility = View.GONE
            // The ended flag is stored on the owner's data, so it outlives this listener.
            owner.data.videoPlayerData.playbackEnded = true
        }
    }
}
