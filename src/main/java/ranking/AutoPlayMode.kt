/*
 * Runs one auto-play step of a banner list.
 */
package ranking

/**
 * The banner carousel's auto-play step: scrolls it to page [nextIndex], or back to the first page
 * once [nextIndex] passes the last of its [totalBanner] pages.
 */
class AutoPlayMode(
    private val nextIndex: Int,
    private val totalBanner: Int,
    private val bannerItem: CategoryBannerItem
) : Runnable {
    override fun run() {
        // With totalBanner 5, nextIndex 4 scrolls smoothly to page 4, and nextIndex 5 scrolls back
        // to page 0.
        bannerItem.binding.recyclerView.smoothScrollToPosition(if (nextIndex < totalBanner) nextIndex else 0)
    }
}
