/*
 * Links a devices hash to a message ID for JSON exchange.
 */
package com.quamenix.data.message.entity

import com.google.gson.annotations.SerializedName

data class MessageDevicesHash(
    @SerializedName("devicesHash")
    val devicesHash: String,

    @SerializedName("messageId")
    val messageId: String
)
