/*
 * Immutable block data for an image tile with title, description, price and flag, whose equality
 * is derived from every field. Every field has a default, so ImagePlusTextData() gives ratio 0,
 * nulls and no divider.
 */
package app.cms.model

import app.cms.block.BlockData

data class ImagePlusTextData(
    val imageUrl: String? = null,
    val imageRatio: Float = 0F,
    val title: String? = null,
    val description: String? = null,
    val price: String? = null,
    val priceColor: Int? = null,
    val flag: String? = null,
    val flagColor: Int? = null,
    val showDivider: Boolean = false,
) : BlockData()
