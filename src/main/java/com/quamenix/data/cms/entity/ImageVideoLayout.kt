/*
 * Gson model for a media block with image and video URLs, a loop flag, alt text and integer height
 * and width.
 */
package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so absent JSON keys arrive as null.
 */
data class ImageVideoLayout(
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("videoUrl") val videoUrl: String?,
    @SerializedName("loop") val loop: Boolean?,
    @SerializedName("altText") val altText: String?,
    @SerializedName("height") val height: Int?,
    @SerializedName("width") val width: Int?
)
