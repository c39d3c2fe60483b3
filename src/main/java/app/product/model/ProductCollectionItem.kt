/*
 * Holds one nullable-field product entry for a collection listing, plus an observable favourite
 * flag for data binding.
 */
package app.product.model

import androidx.databinding.ObservableBoolean

data class ProductCollectionItem(
    val name: String?,
    val mainImageUrl: String?,
    val currency: String?,
    val price: Float?,
    val productId: String?,
    val flags: List<ProductFlag2>?,
    val discount: Boolean?,
    var isFavorite: Boolean?,
    val colorChip: List<String>?,
    val l1Id: String?,
    val colorCode: String?,
    val l2Id: String?,
    val priceGroupSequence:String?,
    val analyticsEventCategory: String?
) {
    /**
     * Seeded once from isFavorite, null as false; later isFavorite writes don't update it.
     */
    val isFavoriteObservable: ObservableBoolean = ObservableBoolean(isFavorite == true)
}
