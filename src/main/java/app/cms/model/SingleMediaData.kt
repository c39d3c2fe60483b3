/*
 * One media block item: optional video or image, title, description, price and currency.
 */
package app.cms.model

import app.cms.block.BlockData

data class SingleMediaData(
    val videoImageData: VideoImageData? = null,
    val title: String? = null,
    val description: String? = null,
    val price: String? = null,
    val currency: String? = null
) : BlockData() {

}
