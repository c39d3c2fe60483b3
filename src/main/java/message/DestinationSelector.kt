/*
 * Forwards a clicked banner's destination to the fragment's destViewModel, ignoring banners with
 * no destination.
 */
package message

import app.cms.model.MediaBannerData

class DestinationSelector(private val fragment: MessageListFragment) : Function1<MediaBannerData, Unit> {
    override fun invoke(item: MediaBannerData) {
        item.destination?.let { fragment.destViewModel.onDestinationClicked(it) }
    }
}
