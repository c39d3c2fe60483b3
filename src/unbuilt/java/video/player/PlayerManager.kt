package video.player

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.media3.common.IllegalSeekPositionException
import androidx.media3.common.k_2
import androidx.media3.common.p_2
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.n_2
import androidx.media3.ui.PlayerView
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.util.player.VideoAutoPlayException
import java.util.Collections
import app.oblanex.p0_2
import rv.w_2
import t2.j_2
import v1.v_2
import video.VideoEventListener
import z1.c0
import z1.l_2
import z1.o_2
import z1.s0_2
import z1.x_2
import z1.y_2

/**
 * Owns at most one player, reused across views until release; switching views saves state and
 * detaches listeners first.
 */
class PlayerManager(private val context: Context, private val okHttpClient: w_2) {

    private var data: VideoPlayerData? = null
    private var player: y_2? = null
    private var playerView: PlayerView? = null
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
        // Calling again with the same view does nothing, so repeated binds do not reset the source
        // or position.
        if (this.playerView != playerView) {
            detachListeners()
            this.data = data

            if (player == null) {
                // Player with fixed 20 s buffers and a track selector bound to the context
                val builder = o_2(context)
                val allocator = p2.d_2()
                // These checks enforce buffer ordering: playback thresholds must not exceed
                // minBufferMs, which must not exceed maxBufferMs (1500 and 3000 both within
                // 20000).
                z1.h.j("bufferForPlaybackMs", 1500, 0, "0")
                z1.h.j("bufferForPlaybackAfterRebufferMs", 3000, 0, "0")
                z1.h.j("minBufferMs", 20000, 1500, "bufferForPlaybackMs")
                z1.h.j("minBufferMs", 20000, 3000, "bufferForPlaybackAfterRebufferMs")
                z1.h.j("maxBufferMs", 20000, 20000, "minBufferMs")
                val loadControl = z1.h(allocator, 20000, 20000, 1500, 3000, true)
                // Builder fields may only be set before the builder is marked used; each
                // assignment repeats that check.
                p0_2.V(!builder.t)
                builder.f = l_2(loadControl, 0)
                val trackSelector = o2.e_2(context)
                // Track-selector tuning is best effort; if it fails the player still builds with
                // default parameters.
                runCatching {
                    val parameters = synchronized(trackSelector.c) { trackSelector.g }
                    val parametersBuilder = o2.e_2.c_2.a_2(parameters)
                    parametersBuilder.k()
                    parametersBuilder.m(trackSelector.d!!)
                    trackSelector.m(o2.e_2.c_2(parametersBuilder))
                }
                p0_2.V(!builder.t)
                builder.e = l_2(trackSelector, 1)
                p0_2.V(!builder.t)
                builder.t = true
                player = y_2(builder)
            }

            player?.let {
                it.B0()
                // Playback always starts muted; the volume is clamped to 0..1 and only pushed to
                // the player and listeners when it changes.
                val volume = 0f
                val coercedVolume = v_2.g(volume, 0f, 1f)
                if (it.a0 != coercedVolume) {
                    it.a0 = coercedVolume
                    it.t0(it.A.g * coercedVolume, 1, 2)
                    it.l.e(22, x_2(0, coercedVolume))
                }

                it.v0(playWhenReady)
                // Repeat mode 2 loops the whole list, 0 disables repeating.
                it.O(if (repeatAll) 2 else 0)
                if (fitResize)
                    playerView.resizeMode = 4

                // Defaults to logging listeners; the stored references let detachListeners remove
                // exactly what was added.
                val audioListener = audioListener ?: PlaybackLogger()
                this.audioListener = audioListener
                it.l.a(audioListener)
                val videoSizeListener = videoSizeListener ?: VideoSizeLogger()
                this.videoSizeListener = videoSizeListener
                it.l.a(videoSizeListener)

                val dataSourceFactory = GatedHttpDataSource.GatedHttpDataSourceFactory(okHttpClient)
                val appName = context.getString(R.string.text_app_name)
                // Stays "?" if the package lookup fails, so the user agent is always built.
                var versionName: String? = "?"
                try {
                    val packageName = context.packageName
                    versionName = context.packageManager.getPackageInfo(packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                }
                dataSourceFactory.userAgent =
                    "$appName/$versionName (Linux;Android ${Build.VERSION.RELEASE}) AndroidXMedia3/1.0.2"

                val uri = Uri.parse(url)
                // Source type follows the content type inferred from the URI
                val mediaSourceFactory: androidx.media3.exoplayer.source.i_2.a_2 = when (v_2.D(uri)) {
                    0 -> DashMediaSource.Factory(dataSourceFactory)
                    1 -> SsMediaSource.Factory(dataSourceFactory)
                    2 -> HlsMediaSource.Factory(dataSourceFactory)
                    else -> n_2.b_2(dataSourceFactory, j_2())
                }
                // HTTP failures use the jittered backoff policy instead of the default wait.
                val factoryWithPolicy = mediaSourceFactory.c(RandomBackoffRetryPolicy())
                val mediaItemBuilder = k_2.a_2()
                mediaItemBuilder.b = uri
                val mediaSource = factoryWithPolicy.a(mediaItemBuilder.a())

                // Replace the playlist with the single media source, keeping the current index and position
                it.B0()
                val mediaSources = Collections.singletonList(mediaSource)
                it.B0()
                val index = it.l0()
                val positionMs = it.x()
                // Clears every existing source from the end backwards before inserting the single
                // new one, so the playlist holds exactly one item.
                it.H++
                if (it.o.isNotEmpty()) {
                    val oldMax = it.o.size
                    for (i in oldMax - 1 downTo 0) {
                        it.o.removeAt(i)
                    }
                    it.M = it.M.b(oldMax)
                }
                val holders = ArrayList<z1.p0_2.c_2>()
                for (i in 0 until mediaSources.size) {
                    val mediaSource2 = mediaSources[i]
                    val holder = z1.p0_2.c_2(mediaSource2, it.p)
                    holders.add(holder)
                    val mediaSourceHolderSnapshot = y_2.d_2(holder.a.A, holder.b)
                    it.o.add(i, mediaSourceHolderSnapshot)
                }
                it.M = it.M.e(holders.size)
                var timeline = s0_2(it.o, it.M)

                // A non-empty timeline makes this condition false, so the seek check passes.
                if (!timeline.p() && -1 >= timeline.r)
                    throw IllegalSeekPositionException()
                val playbackInfo = it.p0(it.i0, timeline, it.q0(timeline, index, positionMs))
                var playbackState = playbackInfo.e
                playbackState =
                    if (index != -1 && playbackState != 1) if (timeline.p() || index >= timeline.r) 4 else 2 else playbackState
                val playbackInfo2 = playbackInfo.f(playbackState)
                val positionUs = v_2.K(positionMs)
                val shuffleOrder = it.M
                val exoPlayerImplInternal = it.k
                exoPlayerImplInternal.t.i(17, c0.a_2(holders, shuffleOrder, index, positionUs)).a()
                val positionDiscontinuity = 4
                val seek = !it.i0.b.a.equals(playbackInfo2.b.a) && !it.i0.a.p()
                it.z0(
                    playbackInfo2, 0, 1,
                    false, seek, positionDiscontinuity,
                    it.k0(playbackInfo2), -1, false
                )

                // Restores the saved window and position after the source swap; fresh data starts
                // at 0, 0.
                it.d0(
                    data.playbackWindowIndex,
                    data.playbackPosition,
                    false
                )
                it.e()
            }

            this.playerView = playerView
            playerView.player = player
        }
    }

    /**
     * Detaches listeners first so the final position is saved before the player is torn down;
     * afterwards player is null and the next preparePlayback builds a new one.
     */
    fun release() {
        detachListeners()
        player?.let {
            val message = StringBuilder("Release ")
                .append(Integer.toHexString(System.identityHashCode(it))).append(" [AndroidXMedia3/1.0.2] [")
                .append(v_2.e).append("] [")
            val registeredModules = synchronized(s1.f_2::class.java) { s1.f_2.b }
            v1.j_2.e("ExoPlayerImpl", message.append(registeredModules).append("]").toString())
            it.B0()
            if (v_2.a_5 < 21) {
                val track = it.P
                if (track != null) {
                    track.release()
                    it.P = null
                }
            }
            it.z.a()
            val streamVolumeManager = it.B
            val receiver = streamVolumeManager.e
            if (receiver != null) {
                try {
                    streamVolumeManager.a.unregisterReceiver(receiver)
                } catch (e: RuntimeException) {
                    v1.j_2.g("StreamVolumeManager", "Error unregistering stream volume receiver", e)
                }
                streamVolumeManager.e = null
            }
            val audioFocusManager = it.A
            audioFocusManager.c = null
            audioFocusManager.a()
            val internalPlayer = it.k
            // Release waits on the internal player; if it does not confirm, listeners get an error
            // event instead of blocking further.
            val released = synchronized(internalPlayer) {
                if (!internalPlayer.L && internalPlayer.v.thread.isAlive) {
                    internalPlayer.t.g(7)
                    internalPlayer.f0(l_2(internalPlayer, 2), internalPlayer.H)
                    internalPlayer.L
                } else {
                    true
                }
            }
            if (!released) {
                it.l.e(10, u1.a_2(3))
            }
            it.l.d()
            it.i.e()
            it.t.d(it.r)
            val idleInfo = it.i0.f(1)
            it.i0 = idleInfo
            val resetInfo = idleInfo.a(idleInfo.b)
            it.i0 = resetInfo
            resetInfo.p = resetInfo.r
            it.i0.q = 0L
            it.r.a()
            it.h.c()
            it.s0()
            val surface = com.dorritor.ja.catalogue.R
            if (surface != null) {
                surface.release()
                com.dorritor.ja.catalogue.R = null
            }
            it.c0 = u1.c_2.b
        }
        player = null
    }

    /**
     * Records position only while playing or ready to play and not already ended; pauses the
     * player in any case.
     */
    fun saveState() {
        data?.let { data ->
            player?.let { player ->
                if (!player.j() || data.isEnded) return@let

                val state = player.m0()
                val cause = state?.cause
                val isNotError = cause !is VideoAutoPlayException
                data.playbackPosition = player.x()
                data.playbackWindowIndex = player.t()
                // An end caused by the autoplay gate is not treated as finished, so playback can
                // resume once allowed.
                data.isEnded = player.p() == 4 && isNotError
            }
        }

        player?.b()
    }

    /**
     * Order matters: state is saved while data and the player are still attached, then references
     * are cleared.
     */
    private fun detachListeners() {
        saveState()
        data = null
        playerView?.player = null
        playerView = null
        audioListener?.let { player?.M(it) }
        audioListener = null
        videoSizeListener?.let { player?.M(it) }
        videoSizeListener = null
    }

}
