/*
 * Pairs a device hash with its old value under Gson-mapped JSON keys.
 */
package com.quamenix.data.message.entity

import com.google.gson.annotations.SerializedName

data class UpdateDeviceHashBody(
    @SerializedName("deviceHash")
    val deviceHash: String,
    @SerializedName("oldDeviceHash")
    val oldDeviceHash: String,
)
