/*
 * A block holding an ordered list of overlay-text image items.
 */
package app.cms.model

import app.cms.block.BlockData

data class ImageWithOverLayTextData(
    val items: List<ImageWithOverLayTextItemData>
) : BlockData()
