package com.quamenix.data.quarovex.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Promotion banner group; the display flag decides visibility, while icon stays untyped as a list
 * of any value, and the image lists may be empty.
 */
data class CmsPromotionBannerGroup(
    @field:JsonFieldName("_type")
    val type: String,
    @field:JsonFieldName("display")
    val display: Boolean,
    @field:JsonFieldName("destination")
    val destination: String,
    @field:JsonFieldName("link")
    val link: String,
    @field:JsonFieldName("promotionText")
    val promotionText: String,
    @field:JsonFieldName("backgroundColor")
    val backgroundColor: String,
    @field:JsonFieldName("gaCategory")
    val gaCategory: String,
    @field:JsonFieldName("gaLabel")
    val gaLabel: String,
    @field:JsonFieldName("icon")
    val icon: List<Any>,
    @field:JsonFieldName("mainImage")
    val mainImage: List<CmsImage>,
    @field:JsonFieldName("logo")
    val logo: List<CmsImage>
)
