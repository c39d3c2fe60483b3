package com.quamenix.data.message.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The property devicesHash is written under the JSON key "deviceHash", not "devicesHash".
 */
data class MessageNewDevicesHash(
    @JsonFieldName("deviceHash")
    val devicesHash: String,

    @JsonFieldName("oldDeviceHash")
    val oldDeviceHash: String
)
