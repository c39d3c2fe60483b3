/*
 * Builds a message page query from stored settings by pairing the video setting's id with the
 * stored device token.
 */
package app.message.local

import com.quamenix.data.preferences.entity.VideoSetting

/**
 * Turns the stored settings that a message page fetch reads into its query: the setting's id as the
 * delivery segment asked of the server, and the device token that the page is checked against.
 */
internal object RecentUnreadFilterAlt : (Pair<VideoSetting, String>) -> Pair<Int, String> {
    /**
     * Example: a setting with id 1 and the token "t" give the pair (1, "t"), in that order.
     */
    override fun invoke(settings: Pair<VideoSetting, String>): Pair<Int, String> =
        settings.first.id to settings.second
}
