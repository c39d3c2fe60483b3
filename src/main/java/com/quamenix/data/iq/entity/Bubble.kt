package com.quamenix.data.iq.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All fields are required; timeToShowBubble and timeToHideBubble are plain Int values with no unit
 * stated here.
 */
data class Bubble(
    @JsonFieldName("show")
    val show: Boolean,
    @JsonFieldName("timeToShowBubble")
    val timeToShowBubble: Int,
    @JsonFieldName("bubbleText")
    val bubbleText: String,
    @JsonFieldName("abPatternName")
    val abPatternName: String,
    @JsonFieldName("timeToHideBubble")
    val timeToHideBubble: Int
)
