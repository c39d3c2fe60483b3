package com.quamenix.data.quarovex.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Image entry of a CMS payload, mapped by JSON field name; the ratios arrive as strings, so
 * callers must parse them before any arithmetic with height and width.
 */
data class CmsImage(
    @field:JsonFieldName("_type")
    val type: String,
    @field:JsonFieldName("smallMediumImageUrl")
    val smallMediumImageUrl: String,
    @field:JsonFieldName("largeImageUrl")
    val largeImageUrl: String,
    @field:JsonFieldName("smallMediumImageRatio")
    val smallMediumImageRatio: String,
    @field:JsonFieldName("largeImageRatio")
    val largeImageRatio: String,
    @field:JsonFieldName("altText")
    val altText: String,
    @field:JsonFieldName("height")
    val height: Long,
    @field:JsonFieldName("width")
    val width: Long
)
