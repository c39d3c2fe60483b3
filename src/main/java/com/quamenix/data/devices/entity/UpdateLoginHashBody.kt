package com.quamenix.data.devices.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Request body sending both the new and the old login hash; the device hash and the old login
 * hash may be null.
 */
data class UpdateLoginHashBody(
    @JsonFieldName("deviceHash")
    val deviceHash: String?,
    @JsonFieldName("loginHash")
    val loginHash: String,
    @JsonFieldName("oldLoginHash")
    val oldLoginHash: String?
)
