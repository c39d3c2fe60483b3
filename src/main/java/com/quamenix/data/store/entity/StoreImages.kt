/*
 * One image URL with its size, where a missing width or height decodes as 0.
 */
package com.quamenix.data.store.entity

import com.google.gson.annotations.SerializedName

data class StoreImages(
    @field:SerializedName("url") val url: String?,
    @field:SerializedName("width") val width: Int,
    @field:SerializedName("height") val height: Int
)
