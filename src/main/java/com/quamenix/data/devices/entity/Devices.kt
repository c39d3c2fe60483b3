package com.quamenix.data.devices.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Response wrapper whose result is non-null, unlike the status.
 */
data class Devices(
    @JsonFieldName("status")
    val status: String?,
    @JsonFieldName("result")
    val result: DevicesAuthResult
)
