/*
 * Gson model of an auth result. The member ID is read from "guestMemberId" or, alternately, from
 * "memberId".
 */
package com.quamenix.data.devices.entity

import com.google.gson.annotations.SerializedName

data class DevicesAuthResult(
    @SerializedName(value = "guestMemberId", alternate = ["memberId"])
    val memberId: String,
    @SerializedName("sub")
    val sub: String?,
    @SerializedName("channelUID")
    val channelUID: String?
)
