package com.quamenix.data.quarovex.entity

import app.validation.JsonFieldName

/**
 * Top-level response wrapping every live station entry.
 */
data class QuaroVexBannerResult(
    @field:JsonFieldName("quaroVex")
    val quaroVex: List<QuaroVex>
)
