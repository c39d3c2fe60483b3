/*
 * Supplies the pages of a ViewPager banner carousel, one page per VideoImageData entry, each bound
 * to the NavigationData at the same index. instantiateItem inflates and binds a page, stores its
 * binding in holders under its position and starts media when that position is currentPosition;
 * destroyItem removes the page again. All pages share one lazily created PlayerManager, so
 * playVideo, stopVideo and updateCurrentPage act on whichever page currentPosition names. A media
 * call for a position does nothing until that page has been instantiated, because each call looks
 * up holders first.
 */
package app.home.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.ViewHomeTopBannerBinding
import app.cms.model.AppDestination
import app.cms.model.DefaultVideoPlusTextData
import app.cms.model.NavigationData
import app.cms.model.VideoImageData
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import logging.Logger2
import okhttp3.OkHttpClient
import util.AppSettings
import video.player.AutoPlaySettings
import video.player.PlayerManager
import app.home.banner.VideoPlayerListener2 as PlayerEventListener
import app.home.banner.VideoSizeListener as PlayerSizeListener

class HomeTopBannerAdapter(
    val videoImageDataList: List<VideoImageData>,
    val destinations: List<NavigationData>,
    val context: Context,
    @JvmField val viewModel: HomeViewModel,
    val videoOkHttpClient: OkHttpClient,
    val listener: ProgressListener
) : PagerAdapter() {
    /**
     * Index of the page whose media plays; instantiateItem, destroyItem and updateCurrentPage all
     * compare against it.
     */
    var currentPosition = 0
    @JvmField var videoPlayer: PlayerManager? = null
    /**
     * Bindings of attached pages, keyed by position; an entry exists only between instantiateItem
     * and destroyItem for that position.
     */
    val holders: MutableMap<Int, ViewHomeTopBannerBinding> = mutableMapOf()
    /**
     * When true, updateCurrentPage resumes the existing player instead of preparing playback
     * again; stopVideo resets it to false.
     */
    var paused = false

    /** The banners' media, as the player listeners read them. */
    val banners: List<VideoImageData> get() = videoImageDataList

    init {
        AutoPlaySettings.instance
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView((obj as ViewHomeTopBannerBinding).root)
        // Only the current page uses the shared player, so only destroying that page stops
        // playback.
        if (position == currentPosition) {
            stopVideo(position)
        }
        holders.remove(position)
    }

    override fun getCount(): Int {
        return videoImageDataList.size
    }

    // Pages are always recreated when the data set changes
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val holder = ViewHomeTopBannerBinding.inflate(inflater, container, true)
        val data = videoImageDataList[position]
        holder.setViewModel(viewModel)
        holder.setImageUrl(data.imageUrl)
        holder.setAltText(data.altText)
        // The types centered, contained and centeredSmall centre the banner; fullScreen and any
        // unknown type do not.
        holder.setIsCentered(
            when (data.type) {
                "centered" -> true
                "fullScreen" -> false
                "contained" -> true
                "centeredSmall" -> true
                else -> false
            }
        )

        // destinations is read at the same position, so it needs at least as many entries as
        // videoImageDataList.
        val destination: NavigationData? = destinations[position]

        holder.setDestination(destination)

        // True when the banner has nowhere to navigate to
        holder.setNoDestination(destination is DefaultVideoPlusTextData || destination is AppDestination && destination.url.isEmpty())
        holders[position] = holder
        // The page starts with both views invisible, and playVideo then decides which one to
        // reveal.
        hideMedia(position)
        if (position == currentPosition) {
            playVideo(position)
        }

        return holder
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == (obj as ViewHomeTopBannerBinding).root
    }

    fun playVideo(position: Int) {
        // Returns early for a page that is not instantiated, since there is no view to play into.
        val binding = holders[position] ?: return
        val data = videoImageDataList[position]
        // Without a valid height, or with playback disabled, only the image is shown and the
        // player is never touched.
        if (!data.isHeightValid || data.videoPlayerData.isPlaybackDisabled) {
            showImage(position)
            return
        }
        // With a valid width the image is shown while playback is prepared; otherwise both views
        // are hidden.
        if (data.isWidthValid) {
            showImage(position)
        } else {
            hideMedia(position)
        }

        // One PlayerManager serves every page and is created for the first banner that can play.
        if (videoPlayer == null) {
            videoPlayer = PlayerManager(context, videoOkHttpClient)
            Logger2.log("create VideoPlayer")
        }

        // Both listeners receive this adapter and the position, so their callbacks can reach the
        // page they were prepared for.
        videoPlayer?.preparePlayback(
            binding.videoView,
            data.videoUrl,
            data.videoPlayerData,
            data.loop,
            true,
            PlayerEventListener(this, position),
            PlayerSizeListener(position, data, this)
        )
        // Taps on the video surface are forwarded to the page root, so a video page responds to
        // clicks the same way an image page does.
        binding.videoView.videoSurfaceView?.setOnClickListener { binding.root.performClick() }
    }

    fun hideMedia(position: Int) {
        val holder = holders[position]
        if (holder != null) {
            holder.imageView.visibility = View.INVISIBLE
            holder.videoView.visibility = View.INVISIBLE
        }
    }

    fun updateCurrentPage() {
        // Guards against a position past the end, e.g. currentPosition 0 with an empty list.
        if (videoImageDataList.size <= currentPosition) {
            return
        }

        if (!videoImageDataList[currentPosition].isHeightValid) {
            showImage(currentPosition)
            return
        }
        if (videoImageDataList[currentPosition].videoPlayerData.isPlaybackDisabled) {
            stopVideo(currentPosition)
        } else if (paused) {
            videoPlayer?.player?.play()
        } else {
            playVideo(currentPosition)
        }
    }

    fun showImage(position: Int) {
        val binding = holders[position] ?: return

        AppSettings.showVideoOrImage(
            binding.videoView,
            binding.imageView
        )
    }

    fun stopVideo(position: Int) {
        // The shared player's listeners are detached regardless of position; the position only
        // decides whether its image is shown or both views are hidden.
        videoPlayer?.detachListeners()
        if (videoImageDataList[position].isWidthValid) {
            showImage(position)
        } else {
            hideMedia(position)
        }
        paused = false
    }
}
