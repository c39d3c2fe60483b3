/*
 * Carries device hash, name and token as Gson-mapped JSON fields; only deviceToken may be null.
 */
package com.quamenix.data.message.entity

import com.google.gson.annotations.SerializedName

data class UpdateDeviceInfoBody(
    @SerializedName("deviceHash")
    val deviceHash: String,
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("deviceToken")
    val deviceToken: String?,
)
