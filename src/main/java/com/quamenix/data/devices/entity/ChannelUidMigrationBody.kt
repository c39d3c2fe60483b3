package com.quamenix.data.devices.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Request body carrying device and login hashes plus the channel UID.
 */
data class ChannelUidMigrationBody(
    @JsonFieldName("deviceHash")
    val deviceHash: String,
    @JsonFieldName("loginHash")
    val loginHash: String,
    @JsonFieldName("channelUID")
    val channelUID: String
)
