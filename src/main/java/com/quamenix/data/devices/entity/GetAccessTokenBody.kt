package com.quamenix.data.devices.entity

import app.validation.JsonFieldName

/**
 * Request body pairing the device hash with the login hash.
 */
data class GetAccessTokenBody(
    @JsonFieldName("deviceHash")
    val deviceHash: String,
    @JsonFieldName("loginHash")
    val loginHash: String
)
