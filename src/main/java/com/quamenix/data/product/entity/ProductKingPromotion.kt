/*
 * Maps a promotion's id and description from JSON with Gson; both may be null.
 */
package com.quamenix.data.product.entity
import com.google.gson.annotations.SerializedName


data class ProductKingPromotion constructor(
    @field:SerializedName("promoId") val promoId: String?,
    @field:SerializedName("description") val description: String?
)
