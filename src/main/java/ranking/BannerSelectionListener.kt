/*
 * Re-reports the selected banner page when the status stream emits a value equal to this banner's
 * own position, so the banner's stored selection is announced again.
 */
package ranking

class BannerSelectionListener(private val banner: CategoryBannerItem) :
    Function1<Int?, Unit> {
    override fun invoke(status: Int?) {
        if (banner.getMyPosition() == status) {
            banner.apply {
                val item = bannerList
                if (item.listItems.isNotEmpty()) {
                    // A null stored index reports nothing, and a non-null index is used only if it
                    // lies inside the looped list.
                    currentBannerIndex(item)?.let { index ->
                        if (item.listItems.size > index) {
                            onBannerPageSelected(
                                item,
                                item.listItems[index],
                                index
                            )
                        }
                    }
                }
            }
        }
    }
}
