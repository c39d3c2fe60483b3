package com.quamenix.data.iq.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only iconImage may be null; position and timeToShowIcon are always present.
 */
data class Icon(
    @JsonFieldName("show")
    val show: Boolean,
    @JsonFieldName("timeToShowIcon")
    val timeToShowIcon: Int,
    @JsonFieldName("iconImage")
    val iconImage: String?,
    @JsonFieldName("position")
    val position: IqIconPosition
)
