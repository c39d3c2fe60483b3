/*
 * Gson-mapped text bubble settings: a show flag, its text, an abPatternName string, and integer
 * timings for showing and hiding it.
 */
package com.quamenix.data.iq.entity

import com.google.gson.annotations.SerializedName

data class Bubble(
    @SerializedName("show")
    val show: Boolean,
    @SerializedName("timeToShowBubble")
    val timeToShowBubble: Int,
    @SerializedName("bubbleText")
    val bubbleText: String,
    @SerializedName("abPatternName")
    val abPatternName: String,
    @SerializedName("timeToHideBubble")
    val timeToHideBubble: Int
)
