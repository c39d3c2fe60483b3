package app.productlist

import app.cms.block.BlockData
import app.product.model.ProductFlag2
import androidx.databinding.ObservableBoolean

/**
 * Immutable product card data; repL2Id, gender and flags may be absent.
 */
data class ProductItem2(
    val name: String,
    val currency: String,
    val price: Float,
    val discounted: Boolean,
    val imageUrl: String,
    val productId: String,
    val l1Id: String,
    val repL2Id: String?,
    val colorChip: List<String>,
    val rateCount: Int,
    val rateCountText: String,
    val rateAverage: Float,
    val gender: String?,
    val repColorDisplayCode: String,
    val repColorCode: String,
    val flags: List<ProductFlag2>?,
    val sizeRange: String?,
    val isFavorite: Boolean,
    val priceGroupSequence: String?,
    val dualPrice: Float?,
    val dualPriceCurrency: String?,
    val storeStockOnly: Boolean?
) : BlockData() {
    /**
     * Mutable, so it is outside data-class equality, hashCode and copy.
     */
    var observableState: ObservableBoolean? = null

    /** The favourite state under the name the query relaxation cell sets it by. */
    var binding: ObservableBoolean?
        get() = observableState
        set(value) { observableState = value }

    /** The second price a price view shows beside the price. */
    val basePrice get() = dualPrice

    // The names the product detail card binding reads: the name and colour lines, the size range,
    // the colour chips, the rating with its count, and the favourite flag. The item holds no brand
    // of its own, so the brand label is left to the feature setting.
    @JvmField val subtitle: String = name
    @JvmField val description: String = repColorDisplayCode
    @JvmField val sizeText: String? = sizeRange
    @JvmField val chipImageUrls: List<String> = colorChip
    @JvmField val rating: Float = rateAverage
    @JvmField val reviewCount: Int = rateCount
    @JvmField val reviewCountText: String = rateCountText
    @JvmField val favorite: Boolean = isFavorite
    /** The favourite state as the favourite check box observes it. */
    @JvmField val isFavoriteObservable = androidx.databinding.ObservableBoolean(isFavorite)
    @JvmField val brandVisible: Boolean? = true

    companion object {
        /** A copy with the favourite state changed; observableState starts empty. */
        @JvmStatic
        fun copyWithFavorite(item: ProductItem2, favorite: Boolean): ProductItem2 = item.copy(isFavorite = favorite)
    }
}
