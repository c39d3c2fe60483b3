package video

import androidx.media3.common.p_2

/**
 * A player listener that a video's owner hands to the player manager to follow the video's size
 * and rendering; without one the manager logs them.
 */
typealias VideoEventListener = p_2.c_2
