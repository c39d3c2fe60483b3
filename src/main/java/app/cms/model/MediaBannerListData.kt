/*
 * List block holding optional horizontal banners and a floating ticker, with an adapter assigned
 * later.
 */
package app.cms.model

import app.cms.block.BlockData
import com.xwray.groupie.GroupAdapter

data class MediaBannerListData(
    val horizontalList: ArrayList<CmsBanner>?,
    val floatingTicker: MediaBannerFloatingTicker?,
    var adapter: GroupAdapter<*>? = null
) : BlockData()
