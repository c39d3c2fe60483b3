package com.quamenix.data.quarovex.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Top-level response wrapping every live station entry.
 */
data class QuaroVexBannerResult(
    @field:JsonFieldName("quaroVex")
    val quaroVex: List<QuaroVex>
)
