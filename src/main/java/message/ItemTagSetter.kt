/*
 * Records an item index in the fragment's pendingBadges under a copy of the list item with origin
 * "messageList"; the banner argument is unused, and a later call for the same key overwrites the
 * earlier index.
 */
package message

import app.cms.model.MediaBannerData
import app.cms.model.NormalBannerHorizontalListData

class ItemTagSetter(private val fragment: MessageListFragment) : Function3<NormalBannerHorizontalListData, MediaBannerData, Int, kotlin.Unit> {

    override fun invoke(
        item: NormalBannerHorizontalListData,
        banner: MediaBannerData,
        itemIndex: Int
    ) {
        fragment.viewModel.pendingBadges[
            item.copy(
                origin = "messageList"
            )
        ] = itemIndex
    }
}
