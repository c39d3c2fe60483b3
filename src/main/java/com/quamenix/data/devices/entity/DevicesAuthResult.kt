package com.quamenix.data.devices.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

data class DevicesAuthResult(
    @JsonFieldName(value = "guestMemberId", alternate = ["memberId"])
    val memberId: String,
    @JsonFieldName("sub")
    val sub: String?,
    @JsonFieldName("channelUID")
    val channelUID: String?
)
