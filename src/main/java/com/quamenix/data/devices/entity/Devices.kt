package com.quamenix.data.devices.entity

import app.validation.JsonFieldName

/**
 * Response wrapper whose result is non-null, unlike the status.
 */
data class Devices(
    @JsonFieldName("status")
    val status: String?,
    @JsonFieldName("result")
    val result: DevicesAuthResult
)
