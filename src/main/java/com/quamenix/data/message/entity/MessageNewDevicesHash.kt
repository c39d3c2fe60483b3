/*
 * Carries a new device hash, serialized as "deviceHash", together with the previous hash.
 */
package com.quamenix.data.message.entity

import com.google.gson.annotations.SerializedName

data class MessageNewDevicesHash(
    @SerializedName("deviceHash")
    val devicesHash: String,

    @SerializedName("oldDeviceHash")
    val oldDeviceHash: String
)
