/*
 * Wraps a horizontal banner list's data as a block item, defaulting to a default-constructed
 * NormalBannerHorizontalListData.
 */
package app.productlist

import app.cms.block.BlockData

import app.cms.model.NormalBannerHorizontalListData

data class CategoryBannerItem(
    val bannerData: NormalBannerHorizontalListData = NormalBannerHorizontalListData()
) : BlockData()
