package com.quamenix.data.message.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Pairs a fetched message with the optional since-id and since-timestamp cursor it was stored
 * with.
 */
data class LocalMessage(
    @JsonFieldName("sinceMessageId")
    val sinceMessageId: String?,

    @JsonFieldName("sinceTimeStamp")
    val sinceTimeStamp: Int?,

    @JsonFieldName("message")
    val message: Message
)
