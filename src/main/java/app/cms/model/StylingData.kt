/*
 * Styling block data: style ids and items, analytics category and label, filter, product ids with
 * colors, hashtags and data type.
 */
package app.cms.model

import app.cms.block.BlockData

import com.quamenix.data.cms.entity.CmsDataType
import com.quamenix.data.cms.entity.CmsProductIdsAndColors
import app.product.model.HomeStylingItem2

/**
 * styleList defaults to a new mutable list per instance, so adding to it affects only this block.
 */
data class StylingData(
    val type: String?,
    val styleIds: String?,
    val styleList: MutableList<HomeStylingItem2> = arrayListOf(),
    val analyticsEventCategory: String,
    val analyticsEventLabel: String,
    val filterType: String?,
    val productIdAndColor: CmsProductIdsAndColors?,
    val hashTags: String?,
    val dataType: CmsDataType?
) : BlockData() {

    init {
        // The lazy author type value is created but never read
        lazy(StylingTypeProvider(this))
    }

}
