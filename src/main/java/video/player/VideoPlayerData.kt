package video.player

/**
 * Mutable so saveState can write progress back into the same object the caller keeps.
 */
data class VideoPlayerData(
    var playbackWindowIndex: Int = 0,
    var playbackPosition: Long = 0,
    var isEnded: Boolean = false
) {
    /** A video that has played to its end is not started again: its page shows the image. */
    val isPlaybackDisabled: Boolean get() = isEnded
}
