package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

/**
 * Data class for favorite and wish list items
 */
data class FavoriteWishListItem(
    @SerializedName("l2Id")
    val l2Id: String,

    @SerializedName("isRepresentative")
    val isRepresentative: Boolean,

    @SerializedName("isAlterable")
    val isAlterable: Boolean,

    @SerializedName("display")
    val display: Boolean,

    @SerializedName("productId")
    val productId: String?
)
