/*
 * Turns CMS business data into banner rows and pushes them to the presenter's product list relay.
 * Only horizontal banner layouts are kept, each wrapped in a CategoryBannerItem.
 */
package app.productlist

import productlist.BaseProductListPresenter

import app.cms.model.CmsBusinessModelMap
import app.cms.model.NormalBannerHorizontalListData

class BannerListMapper(private val viewModel: BaseProductListPresenter) :
    (CmsBusinessModelMap) -> Unit {
    override fun invoke(receiveBannerData: CmsBusinessModelMap) {
        val bannerList = receiveBannerData.getItem(-1).items
            .filter { it.layoutData is NormalBannerHorizontalListData }
            .map {
                CategoryBannerItem(
                    it.layoutData as NormalBannerHorizontalListData
                )
            }
        // When no banner matches, nothing is emitted, so subscribers never receive an empty banner
        // list.
        if (bannerList.isNotEmpty()) {
            viewModel.productListRelay.onNext(bannerList)
        }
    }
}
