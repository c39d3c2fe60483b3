/*
 * Gson response pairing a nullable status with a DevicesAuthResult that is declared non-null.
 */
package com.quamenix.data.devices.entity

import com.google.gson.annotations.SerializedName

data class Devices(
    @SerializedName("status")
    val status: String?,
    @SerializedName("result")
    val result: DevicesAuthResult
)
