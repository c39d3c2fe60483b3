/*
 * Holds one image entry parsed by Gson, with a URL and a ratio string for each of two sizes
 * (small-medium and large), plus alt text and height and width as Long values.
 */
package com.quamenix.data.quarovex.entity

import com.google.gson.annotations.SerializedName

/**
 * Each property is filled from the JSON key named in its SerializedName annotation, so "_type"
 * fills type, and the ratios arrive as strings rather than numbers.
 */
data class CmsImage(
    @field:SerializedName("_type")
    val type: String,
    @field:SerializedName("smallMediumImageUrl")
    val smallMediumImageUrl: String,
    @field:SerializedName("largeImageUrl")
    val largeImageUrl: String,
    @field:SerializedName("smallMediumImageRatio")
    val smallMediumImageRatio: String,
    @field:SerializedName("largeImageRatio")
    val largeImageRatio: String,
    @field:SerializedName("altText")
    val altText: String,
    @field:SerializedName("height")
    val height: Long,
    @field:SerializedName("width")
    val width: Long
)
