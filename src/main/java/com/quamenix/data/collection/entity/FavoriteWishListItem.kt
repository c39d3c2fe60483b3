package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Data class for favorite and wish list items
 */
data class FavoriteWishListItem(
    @JsonFieldName("l2Id")
    val l2Id: String,

    @JsonFieldName("isRepresentative")
    val isRepresentative: Boolean,

    @JsonFieldName("isAlterable")
    val isAlterable: Boolean,

    @JsonFieldName("display")
    val display: Boolean,

    @JsonFieldName("productId")
    val productId: String?
)
