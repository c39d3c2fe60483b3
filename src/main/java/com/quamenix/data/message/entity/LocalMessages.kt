package com.quamenix.data.message.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Mutable list, so stored messages can be appended or replaced in place.
 */
data class LocalMessages(
    @JsonFieldName("messageList")
    var messageList: MutableList<LocalMessage>
)
