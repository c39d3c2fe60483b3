/*
 * Player listener that only writes debug logs: playback states turned into names, playing or
 * not-playing changes, and error messages. It is open so it can be extended; PlayerManager adds it
 * when no audio listener is given.
 */
package video.player

import androidx.media3.common.p_2
import androidx.media3.exoplayer.ExoPlaybackException
import timber.log.Timber

open class PlaybackLogger : p_2.c_2 {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Numbers outside 1 to 4 are logged as UNKNOWN.
        val state = when (playbackState) {
            2 -> "STATE_BUFFERING"
            1 -> "STATE_IDLE"
            3 -> "STATE_READY"
            4 -> "STATE_ENDED"
            else -> "UNKNOWN"
        }
        Timber.d("state is $state")
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val state = if (isPlaying)
            "STATE_PLAYING"
        else
            "STATE_NOT_PLAYING"
        Timber.d("isPlayingChanged: $state")
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        // A null message is logged as empty text.
        Timber.d("Error: ${error.message ?: ""}")
    }

}
