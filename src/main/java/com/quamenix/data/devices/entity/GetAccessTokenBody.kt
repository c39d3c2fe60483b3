package com.quamenix.data.devices.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Request body pairing the device hash with the login hash.
 */
data class GetAccessTokenBody(
    @JsonFieldName("deviceHash")
    val deviceHash: String,
    @JsonFieldName("loginHash")
    val loginHash: String
)
