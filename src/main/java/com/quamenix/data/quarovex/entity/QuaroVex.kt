/*
 * Groups promotion banners under children and bounds them with startTime and endTime, both stored
 * as Long values.
 */
package com.quamenix.data.quarovex.entity

import com.google.gson.annotations.SerializedName

/**
 * Each entry in children is parsed into a CmsPromotionBannerGroup.
 */
data class QuaroVex(
    @field:SerializedName("_type")
    val type: String,
    @field:SerializedName("children")
    val children: List<CmsPromotionBannerGroup>,
    @field:SerializedName("startTime")
    val startTime: Long,
    @field:SerializedName("endTime")
    val endTime: Long
)
