/*
 * Holds one product card's values, with defaults for every field after colorChip so callers pass
 * only what a response has. As a data class, its equality, hashCode and copy cover only the
 * constructor values. availability is outside them, and a copy gets a fresh ObservableBoolean
 * started from the copy's isFavorite.
 */
package app.catalogue.model

import androidx.databinding.ObservableBoolean
import app.product.model.ProductFlag2

/** One product card of a search or ranking result. */
data class ProductItem2(
    val name: String,
    val price: Float,
    val discounted: Boolean,
    val currency: String?,
    val imageUrl: String,
    val productId: String,
    val l1Id: String,
    val repL2Id: String?,
    val colorChip: List<String>,
    val genderName: String? = null,
    val productRepresentativeColorDisplayCode: String? = null,
    val productRepresentativeColorCode: String? = null,
    val flags: List<ProductFlag2>? = null,
    val sizes: List<Size> = emptyList(),
    val ratingValue: Float = 0f,
    val ratingCount: Int = 0,
    val priceGroup: String? = null,
    val isStoreStockOnly: Boolean? = null,
    var isFavorite: Boolean = false
) {
    /** Whether the card shows the product as a favourite; kept in step with isFavorite by its callers. */
    val availability = ObservableBoolean(isFavorite)

    /**
     * These aliases read the constructor values directly and hold no state of their own.
     */
    val l1id: String get() = l1Id
    val repColorCode: String? get() = productRepresentativeColorCode
    val repColorDisplayCode: String? get() = productRepresentativeColorDisplayCode
    val priceGroupSequence: String? get() = priceGroup
}
