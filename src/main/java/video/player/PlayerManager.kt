/*
 * Owns one ExoPlayer and binds it to one PlayerView at a time, loading a single URL per binding.
 * For a new view, preparePlayback first saves the old position into the old VideoPlayerData,
 * removes the listeners and unbinds the old view. It then reuses or builds the player, attaches
 * listeners, sets a gated HTTP source and seeks to the new data's saved index and position.
 * saveState and release go through the same detach path, and release clears the player, so the
 * next preparePlayback builds a new one.
 */
package video.player

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.p_2
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.util.player.VideoAutoPlayException
import java.util.Collections
import timber.log.Timber
import video.VideoEventListener
import androidx.media3.exoplayer.ExoPlayer
import okhttp3.OkHttpClient

class PlayerManager(private val context: Context, private val okHttpClient: OkHttpClient) {

    /**
     * Bookmark of the bound video; saveState writes into it and detachListeners clears it.
     */
    private var data: VideoPlayerData? = null
    internal var player: ExoPlayer? = null
    private var playerView: PlayerView? = null
    /**
     * The listeners added by the last preparePlayback are kept so that detachListeners removes
     * exactly these from the player.
     */
    private var audioListener: p_2.c_2? = null
    private var videoSizeListener: p_2.c_2? = null

    fun preparePlayback(
        playerView: PlayerView,
        url: String,
        data: VideoPlayerData,
        repeatAll: Boolean = true,
        playWhenReady: Boolean = true,
        audioListener: p_2.c_2? = null,
        videoSizeListener: VideoEventListener? = null,
        fitResize: Boolean = false
    ) {
        // Passing the view that is already bound changes nothing, even if url or data differ; pass
        // another view or call detachListeners first to reload.
        if (this.playerView != playerView) {
            // Must run before this.data is replaced, since it saves the old video's position into
            // the old data object.
            detachListeners()
            this.data = data

            if (player == null) {
                // Player with fixed 20 s buffers and a track selector bound to the context. The
                // load control checks the buffer ordering: playback thresholds must not exceed
                // minBufferMs, which must not exceed maxBufferMs (1500 and 3000 both within
                // 20000).
                val allocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
                val loadControl = DefaultLoadControl.Builder()
                    .setAllocator(allocator)
                    .setBufferDurationsMs(20000, 20000, 1500, 3000)
                    .setPrioritizeTimeOverSizeThresholds(true)
                    .build()
                val trackSelector = DefaultTrackSelector(context)
                // If setting the viewport size throws, the selector keeps its default parameters
                // and the player is still built.
                runCatching {
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters().setViewportSizeToPhysicalDisplaySize(context, true)
                    )
                }
                // A builder builds one player only.
                player = ExoPlayer.Builder(context)
                    .setLoadControl(loadControl)
                    .setTrackSelector(trackSelector)
                    .build()
            }

            player?.let {
                // Playback always starts muted; the player clamps the volume to 0..1 and tells
                // its listeners only when it changes.
                it.volume = 0f

                it.playWhenReady = playWhenReady
                it.repeatMode = if (repeatAll) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
                if (fitResize)
                    // This only ever switches to zoom; false leaves the view's current mode, which
                    // may still be zoom from an earlier call.
                    playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM

                // The default listeners only log.
                val audioListener = audioListener ?: PlaybackLogger()
                this.audioListener = audioListener
                it.addListener(audioListener)
                val videoSizeListener = videoSizeListener ?: VideoSizeLogger()
                this.videoSizeListener = videoSizeListener
                it.addListener(videoSizeListener)

                val dataSourceFactory = GatedHttpDataSource.GatedHttpDataSourceFactory(okHttpClient)
                val appName = context.getString(R.string.text_app_name)
                // Stays "?" if the package lookup fails.
                var versionName: String? = "?"
                try {
                    val packageName = context.packageName
                    versionName = context.packageManager.getPackageInfo(packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                }
                // The factory's sources are created after this, so they carry it; e.g. app name
                // "App", version 2.0 on Android 13 gives "App/2.0 (Linux;Android 13)
                // AndroidXMedia3/1.0.2".
                dataSourceFactory.userAgent =
                    "$appName/$versionName (Linux;Android ${Build.VERSION.RELEASE}) AndroidXMedia3/1.0.2"

                val uri = Uri.parse(url)
                // Source type follows the content type inferred from the URI
                val mediaSourceFactory: MediaSource.Factory = when (Util.inferContentType(uri)) {
                    C.CONTENT_TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory)
                    C.CONTENT_TYPE_SS -> SsMediaSource.Factory(dataSourceFactory)
                    C.CONTENT_TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory)
                    else -> ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                }
                // Every source type gets the same jittered backoff policy.
                val factoryWithPolicy = mediaSourceFactory.setLoadErrorHandlingPolicy(RandomBackoffRetryPolicy())
                val mediaSource = factoryWithPolicy.createMediaSource(MediaItem.Builder().setUri(uri).build())

                // Replace the playlist with the single media source, keeping the current index
                // and position, so the playlist holds exactly one item.
                it.setMediaSources(Collections.singletonList(mediaSource), false)

                // Restores the new data's bookmark; a fresh VideoPlayerData starts at item 0,
                // position 0.
                it.seekTo(
                    data.playbackWindowIndex,
                    data.playbackPosition
                )
                // The gated source throws on open when autoplay is not allowed, which reaches the
                // player as an error; saveState checks for that cause.
                it.prepare()
            }

            this.playerView = playerView
            playerView.player = player
        }
    }

    /** Pauses playback, keeping the player and its position. */
    fun pause() {
        player?.pause()
    }

    /**
     * Detaches first so the position is saved while the player still exists.
     */
    fun release() {
        detachListeners()
        player?.let {
            Timber.d("Release ${Integer.toHexString(System.identityHashCode(it))} [AndroidXMedia3/1.0.2]")
            // The player releases its audio, volume and focus handling and its internal thread;
            // if the internal player does not confirm in time, listeners get an error event.
            it.release()
        }
        player = null
    }

    /**
     * Saves only while the player is set to play and the video has not ended, so a paused or ended
     * video keeps its earlier bookmark; the return leaves only the inner let, so the pause below
     * still runs.
     */
    fun saveState() {
        data?.let { data ->
            player?.let { player ->
                if (!player.playWhenReady || data.isEnded) return@let

                val state = player.playerError
                val cause = state?.cause
                // A refused autoplay does not count as finishing, so the video can play later once
                // allowed.
                val isNotError = cause !is VideoAutoPlayException
                data.playbackPosition = player.currentPosition
                data.playbackWindowIndex = player.currentMediaItemIndex
                data.isEnded = player.playbackState == Player.STATE_ENDED && isNotError
            }
        }

        player?.pause()
    }

    /**
     * Order matters: saveState needs data and the player's state before data is cleared, and
     * listeners are removed from the player still held; if the player is null they are only
     * forgotten.
     */
    internal fun detachListeners() {
        saveState()
        data = null
        playerView?.player = null
        playerView = null
        audioListener?.let { player?.removeListener(it) }
        audioListener = null
        videoSizeListener?.let { player?.removeListener(it) }
        videoSizeListener = null
    }

}
