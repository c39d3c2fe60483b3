/*
 * Builds a news page query from stored settings by pairing the video setting's id with the stored
 * delivery time.
 */
package app.message.local

import com.quamenix.data.preferences.entity.VideoSetting

/**
 * Turns the stored settings that a news page fetch reads into its query: the setting's id as the
 * delivery segment asked of the server, and the delivery time of the newest news item seen.
 */
internal object RecentUnreadFilter : (Pair<VideoSetting, Long>) -> Pair<Int, Long> {
    /**
     * Example: a setting with id 2 and a stored time of 500 give the pair (2, 500).
     */
    override fun invoke(settings: Pair<VideoSetting, Long>): Pair<Int, Long> =
        settings.first.id to settings.second
}
