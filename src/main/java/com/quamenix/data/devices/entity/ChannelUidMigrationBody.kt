/*
 * Gson request body carrying a device hash, a login hash and a channel UID, all declared non-null.
 */
package com.quamenix.data.devices.entity

import com.google.gson.annotations.SerializedName

data class ChannelUidMigrationBody(
    @SerializedName("deviceHash")
    val deviceHash: String,
    @SerializedName("loginHash")
    val loginHash: String,
    @SerializedName("channelUID")
    val channelUID: String
)
