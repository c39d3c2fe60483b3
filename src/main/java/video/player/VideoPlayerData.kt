package video.player

/**
 * Mutable so saveState can write progress back into the same object the caller keeps.
 */
data class VideoPlayerData(
    var playbackWindowIndex: Int = 0,
    var playbackPosition: Long = 0,
    var isEnded: Boolean = false
)
