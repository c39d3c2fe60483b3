/*
 * Gson-mapped style id and image URL, keyed by matching JSON field names.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class StyleWishlist(
    @SerializedName("styleId")
    val styleId: String,
    @SerializedName("imageUrl")
    val imageUrl: String
)
