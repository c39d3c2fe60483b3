package app.cms.model

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import app.cms.block.BlockData
import com.quamenix.data.cms.entity.PriceSizeType
import com.dorritor.ja.catalogue.R

/**
 * Price colors hold resolved ARGB ints, while headColor holds a key that getHeadColorRes maps.
 */
data class NewImagePlusTextData(
    val layout: TileLayout,
    val type: String?,
    val head: String?,
    val headColor: String?,
    val displayViewItemButton: Boolean?,
    val viewItemButtonText: String?,
    val imageUrl: String,
    val isFirstItem: Boolean,
    val imageRatio: Float? = null,
    val title: String,
    val description: String,
    val textWithProductPrice: String?,
    val price: String?,
    val textWithProductPriceSecond: String?,
    val priceSecond: String?,
    @ColorInt val priceColor: Int?,
    val flag: String?,
    @ColorInt val flagColor: Int?,
    val showDivider: Boolean = false,
    val priceSize: PriceSizeType
) : BlockData() {

    /**
     * The tile's values under the names that its cell bindings read (set from the fields above once, at
     * construction): the photo is the image, the badge the flag, the regular and special prices the first and
     * second price, the label the head with its colour, the caption the text beside the price. The tile carries
     * no item number or background colour.
     */
    @JvmField val tileLayout: TileLayout = layout
    @JvmField val photoUrl: String = imageUrl
    @JvmField val badge: String? = flag
    @JvmField val badgeColor: Int? = flagColor
    @JvmField val regularPrice: String? = price
    @JvmField val regularPriceColor: Int? = priceColor
    @JvmField val specialPrice: String? = priceSecond
    @JvmField val label: String? = head
    @JvmField val labelColor: Int? = getHeadColorRes()
    @JvmField val subtitle: String = description
    @JvmField val caption: String? = textWithProductPrice
    @JvmField val itemNumber: String? = null
    @JvmField val bgColor: String? = null

    /**
     * Returns a color resource ID, not a resolved color, so it needs a Context to use.
     */
    @ColorRes
    fun getHeadColorRes(): Int {
        // Null and unknown keys fall back to primary black, the same as "normal".
        return when (headColor) {
            "normal" -> R.color.primary_black
            "caution" -> R.color.promotional
            "weak" -> R.color.secondary
            else -> R.color.primary_black
        }
    }
}
