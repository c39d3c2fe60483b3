/*
 * Banner block that holds only the image URL to display.
 */
package app.cms.model

import app.cms.block.BlockData

data class NewBannerData(
    val imageUrl: ImageUrl
) : BlockData()
