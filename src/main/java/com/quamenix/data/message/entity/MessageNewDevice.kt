/*
 * Gson data describing a device by hash and name, with an optional token.
 */
package com.quamenix.data.message.entity
import com.google.gson.annotations.SerializedName


/**
 * Only deviceToken may be null; deviceHash and deviceName are required strings.
 */
data class MessageNewDevice(
    @SerializedName("deviceHash") val deviceHash: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("deviceToken") val deviceToken: String?
)
