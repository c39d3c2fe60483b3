/*
 * Holds an image URL with its width and height; Gson leaves missing dimensions at 0.
 */
package com.quamenix.data.search.entity

import com.google.gson.annotations.SerializedName

data class SearchStoreItemStoreImage(
    @field:SerializedName("url") val url: String?,
    @field:SerializedName("width") val width: Int,
    @field:SerializedName("height") val height: Int
)
