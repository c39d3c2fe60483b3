/*
 * Describes one pickup product with nullable fields and an observable favorite state for data
 * binding.
 */
package app.product.model

import androidx.databinding.ObservableBoolean

data class ProductPickupItem (
    val name: String?,
    val mainImageUrl : String?,
    val currency : String?,
    val price: Float?,
    val productId : String?,
    val flags: List<ProductFlag2>?,
    val discount: Boolean?,
    val isFavorite: Boolean? = null,
    val l1Id: String?,
    val colorCode: String?,
    val l2Id: String?,
    val priceGroupSequence: String? = "00",
    val dualPrice: Float? = null,
    val dualPriceCurrency: String? = null
){
    /**
     * Starts true only when isFavorite is true, so null counts as false.
     */
    val favoriteState = ObservableBoolean(isFavorite == true)
}
