/*
 * Gson-mapped set of four float edge values, left, right, top and bottom, used as an icon's
 * position.
 */
package com.quamenix.data.iq.entity

import com.google.gson.annotations.SerializedName

data class IqIconPosition(
    @SerializedName("left")
    val left: Float,
    @SerializedName("right")
    val right: Float,
    @SerializedName("top")
    val top: Float,
    @SerializedName("bottom")
    val bottom: Float
)
