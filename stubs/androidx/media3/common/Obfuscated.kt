// AndroidX Media3's Player.Listener and VideoSize (androidx.media3.common) under the obfuscated names p_2.c_2 and y_2
// that the video code implements and reads; the real callbacks hand on to the obfuscated ones.
package androidx.media3.common

import androidx.media3.exoplayer.ExoPlaybackException

/** Player, wrapping the real one: N = isCommandAvailable, P/V = set/getTrackSelectionParameters. */
class p_2(val real: Player) {
    fun N(command: Int): Boolean = real.isCommandAvailable(command)

    fun P(parameters: TrackSelectionParameters) {
        real.trackSelectionParameters = parameters
    }

    fun V(): TrackParameters = TrackParameters(real.trackSelectionParameters)

    /** TrackSelectionParameters: a = buildUpon. */
    class TrackParameters(val real: TrackSelectionParameters) {
        fun a(): TrackParametersBuilder = TrackParametersBuilder(real.buildUpon())
    }

    /** TrackSelectionParameters.Builder: b = clearOverridesOfType, f = enable a track type,
     *  d = ignore every text selection flag but forced, a = build. */
    class TrackParametersBuilder(val real: TrackSelectionParameters.Builder) {
        fun b(trackType: Int) = apply { real.clearOverridesOfType(trackType) }

        fun f(trackType: Int) = apply { real.setTrackTypeDisabled(trackType, false) }

        fun d() = apply { real.setIgnoredTextSelectionFlags(C.SELECTION_FLAG_FORCED.inv()) }

        fun a(): TrackSelectionParameters = real.build()
    }

    /** Player.Listener under its obfuscated callback names. */
    interface c_2 : Player.Listener {
        /** onVideoSizeChanged */
        fun p(videoSize: y_2) {}

        /** onRenderedFirstFrame */
        fun F() {}

        /** onPlaybackStateChanged */
        fun x(playbackState: Int) {}

        /** onIsPlayingChanged */
        fun O(isPlaying: Boolean) {}

        /** onPlayerError, for the player's own errors */
        fun X(error: ExoPlaybackException) {}

        override fun onVideoSizeChanged(videoSize: VideoSize) = p(y_2(videoSize))

        override fun onRenderedFirstFrame() = F()

        override fun onPlaybackStateChanged(playbackState: Int) = x(playbackState)

        override fun onIsPlayingChanged(isPlaying: Boolean) = O(isPlaying)

        /** onPlayerError as the video code overrides it, for the player's own errors: hands on to X. */
        fun onPlayerError(error: ExoPlaybackException) = X(error)

        override fun onPlayerError(error: PlaybackException) {
            if (error is ExoPlaybackException) onPlayerError(error)
        }
    }
}

/** VideoSize: a = width, b = height, d = pixelWidthHeightRatio. */
class y_2(val real: VideoSize) {
    val a: Int get() = real.width
    val b: Int get() = real.height
    val d: Float get() = real.pixelWidthHeightRatio
}
