package com.quamenix.data.quarovex.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Live station slot whose banners sit in children, bounded by startTime and endTime.
 */
data class QuaroVex(
    @field:JsonFieldName("_type")
    val type: String,
    @field:JsonFieldName("children")
    val children: List<CmsPromotionBannerGroup>,
    @field:JsonFieldName("startTime")
    val startTime: Long,
    @field:JsonFieldName("endTime")
    val endTime: Long
)
