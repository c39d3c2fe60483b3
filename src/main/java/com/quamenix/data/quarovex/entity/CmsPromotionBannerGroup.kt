/*
 * Describes one promotion banner with a display flag, destination and link strings, promotion
 * text, a background colour string and two tracking labels, and holds its main image and logo as
 * lists of CmsImage.
 */
package com.quamenix.data.quarovex.entity

import com.google.gson.annotations.SerializedName

/**
 * The icon list is typed Any, so Gson fills it with generic parsed values rather than a fixed
 * class, while "_type" feeds type.
 */
data class CmsPromotionBannerGroup(
    @field:SerializedName("_type")
    val type: String,
    @field:SerializedName("display")
    val display: Boolean,
    @field:SerializedName("destination")
    val destination: String,
    @field:SerializedName("link")
    val link: String,
    @field:SerializedName("promotionText")
    val promotionText: String,
    @field:SerializedName("backgroundColor")
    val backgroundColor: String,
    @field:SerializedName("gaCategory")
    val gaCategory: String,
    @field:SerializedName("gaLabel")
    val gaLabel: String,
    @field:SerializedName("icon")
    val icon: List<Any>,
    @field:SerializedName("mainImage")
    val mainImage: List<CmsImage>,
    @field:SerializedName("logo")
    val logo: List<CmsImage>
)
