package com.quamenix.data.devices.entity

import com.google.gson.annotations.SerializedName

/**
 * Request body sending both the new and the old login hash; the device hash and the old login
 * hash may be null.
 */
data class UpdateLoginHashBody(
    @SerializedName("deviceHash")
    val deviceHash: String?,
    @SerializedName("loginHash")
    val loginHash: String,
    @SerializedName("oldLoginHash")
    val oldLoginHash: String?
)
