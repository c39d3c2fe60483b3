/*
 * Looks up a pending badge index for a list item, keyed by a copy whose origin is forced to
 * "messageList", returning null when none is stored.
 */
package message

import app.cms.model.NormalBannerHorizontalListData

class ItemTagGetter(private val fragment: MessageListFragment) : Function1<NormalBannerHorizontalListData, Int?> {
    override fun invoke(item: NormalBannerHorizontalListData): Int? {
        // The copy makes the lookup match entries written by ItemTagSetter, whatever origin the
        // passed item carries.
        return fragment.viewModel.pendingBadges[
            item.copy(
                origin = "messageList"
            )
        ]
    }
}
