// AndroidX Media3's Player and Player.Listener (androidx.media3.common) under the obfuscated names p_2 and p_2.c_2
// that the video code uses: p_2 wraps the real Player; c_2 hands the player's own errors on to an onPlayerError
// that takes an ExoPlaybackException.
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

    /** Player.Listener with an onPlayerError for the player's own errors (ExoPlaybackException) only. */
    interface c_2 : Player.Listener {
        /** onPlayerError as the video code overrides it, for the player's own errors. */
        fun onPlayerError(error: ExoPlaybackException) {}

        override fun onPlayerError(error: PlaybackException) {
            if (error is ExoPlaybackException) onPlayerError(error)
        }
    }
}
