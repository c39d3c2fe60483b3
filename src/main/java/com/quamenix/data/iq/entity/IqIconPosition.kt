package com.quamenix.data.iq.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Four Float edge offsets, all required; no unit or range is checked here.
 */
data class IqIconPosition(
    @JsonFieldName("left")
    val left: Float,
    @JsonFieldName("right")
    val right: Float,
    @JsonFieldName("top")
    val top: Float,
    @JsonFieldName("bottom")
    val bottom: Float
)
