/*
 * Sets hasBanners to true exactly when the mapped banner list holds at least one item.
 */
package app.home

import app.cms.model.NormalBannerHorizontalListData

internal class BannerVisibilityUpdater(private val viewModel: HomeViewModel2):(NormalBannerHorizontalListData) -> Unit {
    override fun invoke(bannerData: NormalBannerHorizontalListData) {
        viewModel.hasBanners.set(bannerData.listItems.isNotEmpty())
    }

}
