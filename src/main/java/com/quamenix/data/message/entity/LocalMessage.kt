/*
 * Holds one stored message response with optional since-message ID and since-timestamp markers.
 */
package com.quamenix.data.message.entity

import com.google.gson.annotations.SerializedName

data class LocalMessage(
    @SerializedName("sinceMessageId")
    val sinceMessageId: String?,

    @SerializedName("sinceTimeStamp")
    val sinceTimeStamp: Int?,

    @SerializedName("message")
    val message: Message
)
