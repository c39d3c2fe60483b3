/*
 * Immutable value for one SKU of a product: its colour, size, codes, base and optional promotional
 * price, flags, stock and availability switches, favourite state and purchase limit. Equality,
 * hashing and copy come from the data class over every constructor field. The class does no
 * validation and computes no derived values of its own.
 */
package app.product.model

import app.catalogue.OnlineStockStatus
import app.provider.ProductTag2

/**
 * When callers omit them, fields take these defaults: stock quantity 0, stock status OUT_OF_STOCK,
 * back-in-stock off, no purchase limit, search in other stores on, not representative and no
 * arrival text. A null pricePromo, discount or dualPrice means the value is absent, while
 * priceBase is always set.
 */
data class ProductSku2(
    val currency: String,
    val color: ProductColor2?,
    val l2Id: String?,
    val alterationGroupId: String?,
    val skuCode: String?,
    val priceBase: Double,
    val pricePromo: Double?,
    val size: ProductSize2?,
    val flags: List<ProductFlag2>,
    val pld: ProductPld2?,
    val stockQuantity: Int = 0,
    val salesAvailable: Boolean,
    val displayAvailable: Boolean,
    val isFavorite: Boolean,
    val backInStockAvailable: Boolean = false,
    val limitedPurchase: LimitedPurchase2? = null,
    val searchInOtherStoresAvailable: Boolean = true,
    val stockStatus: OnlineStockStatus = OnlineStockStatus.OUT_OF_STOCK,
    val discount: Boolean?,
    val isRepresentative: Boolean = false,
    val dualPrice: Float?,
    val dualPriceCurrency: String?,
    val arrivalDescription: String? = null
) {
    init {
        // Looks for a limited flag; the result is not used.
        this.flags.find {
            it.code == ProductTag2.LIMITED_OFFER.value ||
                it.code == ProductTag2.ONLINE_LIMITED.value
        }
    }

    override fun toString(): String {
        return "ProductSku(currency=$currency, color=$color, l2Id=$l2Id, alterationGroupId=$alterationGroupId, " +
            "skuCode=$skuCode, priceBase=$priceBase, pricePromo=$pricePromo, size=$size, flags=$flags, " +
            "pld=$pld, stockQuantity=$stockQuantity, salesAvailable=$salesAvailable, " +
            "displayAvailable=$displayAvailable, isFavorite=$isFavorite, " +
            "backInStockAvailable=$backInStockAvailable, limitedPurchase=$limitedPurchase, " +
            "searchInOtherStoresAvailable=$searchInOtherStoresAvailable, stockStatus=$stockStatus, " +
            "discount=$discount, isRepresentative=$isRepresentative, dualPrice=$dualPrice, " +
            "dualPriceCurrency=$dualPriceCurrency, arrivalDescription=$arrivalDescription)"
    }
}
