package com.quamenix.data.message.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Ties a devices hash to the message id it was sent with.
 */
data class MessageDevicesHash(
    @JsonFieldName("devicesHash")
    val devicesHash: String,

    @JsonFieldName("messageId")
    val messageId: String
)
