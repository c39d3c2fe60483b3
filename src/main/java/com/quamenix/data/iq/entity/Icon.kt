/*
 * Gson-mapped icon settings: a show flag, an integer show timing, an optional iconImage string and
 * an IqIconPosition placement.
 */
package com.quamenix.data.iq.entity

import com.google.gson.annotations.SerializedName

data class Icon(
    @SerializedName("show")
    val show: Boolean,
    @SerializedName("timeToShowIcon")
    val timeToShowIcon: Int,
    @SerializedName("iconImage")
    val iconImage: String?,
    @SerializedName("position")
    val position: IqIconPosition
)
