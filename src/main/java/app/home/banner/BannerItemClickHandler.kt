package app.home.banner

import app.cms.model.DefaultVideoPlusTextData
import app.cms.model.MediaBannerData
import app.cms.model.NormalBannerHorizontalListData

/**
 * Stores the item, tagged with the selected tab, together with its position in the
 * view model and, unless the banner's destination is a [DefaultVideoPlusTextData],
 * logs a "display_banner" event.
 */
internal class BannerItemClickHandler(
    private val factory: HomeCellFactory
) : (NormalBannerHorizontalListData, MediaBannerData, Int) -> Unit {
    override fun invoke(item: NormalBannerHorizontalListData, banner: MediaBannerData, clicked: Int) {
        val vm = factory.viewModel
        val selectedTab = vm.selectedTab
        // The copy with origin set to the selected tab, not item, is the key stored in sectionMap.
        val updatedItem = item.copy(origin = selectedTab)
        vm.sectionMap.put(updatedItem, clicked)

        val dest = banner.destination
        if (dest !is DefaultVideoPlusTextData) {
            // A null destination still logs, with empty category and label.
            val category = dest?.category ?: ""
            val label = dest?.label ?: ""
            vm.firebaseAnalyticsManager.logUaEvent(category, "display_banner", label)
        }
    }
}
