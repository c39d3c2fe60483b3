/*
 * One titled image with a URL, which can also serve as a block.
 */
package app.cms.model

import app.cms.block.BlockData

data class ImageWithOverLayTextItemData(
    val title: String,
    val imageUrl: String
) : BlockData()
