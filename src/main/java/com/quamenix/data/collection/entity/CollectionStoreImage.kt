/*
 * Gson model for an image with a nullable URL; width and height are primitives and default to 0
 * when their keys are absent.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class CollectionStoreImage(
    @SerializedName("url")
    val url: String?,

    @SerializedName("width")
    val width: Int,

    @SerializedName("height")
    val height: Int
)
