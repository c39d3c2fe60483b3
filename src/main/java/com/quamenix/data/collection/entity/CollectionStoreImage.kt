package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Image URL may be null, but width and height are always required.
 */
data class CollectionStoreImage(
    @JsonFieldName("url")
    val url: String?,

    @JsonFieldName("width")
    val width: Int,

    @JsonFieldName("height")
    val height: Int
)
