package com.quamenix.data.devices.entity

import app.validation.JsonFieldName

data class DevicesAuthResult(
    @JsonFieldName(value = "guestMemberId", alternate = ["memberId"])
    val memberId: String,
    @JsonFieldName("sub")
    val sub: String?,
    @JsonFieldName("channelUID")
    val channelUID: String?
)
