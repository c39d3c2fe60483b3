package app.cms.model

import app.cms.block.BlockData as ContentData

/**
 * Every field defaults, so an empty banner list can be built with no arguments.
 */
data class NormalBannerHorizontalListData(
    val listItems: List<MediaBannerData> = emptyList(),
    val destinations: List<NavigationData> = emptyList(),
    val autoPlay: AutoPlay? = null,
    val hasArrow: Boolean? = false,
    val origin: String? = null
) : ContentData() {
    /** The banners scroll by themselves when the CMS turns auto-play on. */
    val isAutoScroll: Boolean get() = autoPlay?.isAutoPlay == true
}
