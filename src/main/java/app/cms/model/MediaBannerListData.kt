package app.cms.model

import app.cms.block.BlockData
import com.xwray.groupie.GroupAdapter as ListAdapter

/**
 * Adapter is mutable and takes part in equality.
 */
data class MediaBannerListData(
    val horizontalList: ArrayList<CmsBanner>?,
    val floatingTicker: MediaBannerFloatingTicker?,
    var adapter: ListAdapter<*>? = null
) : BlockData()
