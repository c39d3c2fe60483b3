/*
 * Carries the display data for one similar-product entry: IDs, images, color chips, price, sizes,
 * name, promotion text, flags and tags. Every field is nullable except isFavorite, which defaults
 * to false, so consumers must handle any missing value.
 */
package app.product.model

import com.quamenix.data.product.entity.ProductColor
import com.quamenix.data.product.entity.ProductListImageSpa
import com.quamenix.data.product.entity.ProductSize
import com.quamenix.data.product.entity.SalesPriceSummary
import com.quamenix.data.product.entity.SimilarProductTag

data class SimilarProductItem(
    val productId: String?,
    val priceGroup: String?,
    val l1Id: String?,
    val l2Id: String?,
    val productImage: String?,
    val images: ProductListImageSpa?,
    val colorChip: List<ProductColor>?,
    val repColorCode: String?,
    val gender: String?,
    val price: SalesPriceSummary?,
    val sizes: List<ProductSize>?,
    val productName: String?,
    val promotionText: String?,
    val flags: List<ProductFlag2>?,
    val tags: List<SimilarProductTag>?,
    val isFavorite: Boolean = false
)
