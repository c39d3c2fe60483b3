/*
 * Block listing single media items, with an adapter and attached flag set later.
 */
package app.cms.model

import com.xwray.groupie.GroupAdapter
import app.cms.block.BlockData

data class SingleMediaListData(
    val items: List<SingleMediaData>? = null,
    var adapter: GroupAdapter<*>? = null,
    var isAttachedToWindow: Boolean = false
) : BlockData()
