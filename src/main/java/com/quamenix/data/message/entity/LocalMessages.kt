package com.quamenix.data.message.entity

import app.validation.JsonFieldName

/**
 * Mutable list, so stored messages can be appended or replaced in place.
 */
data class LocalMessages(
    @JsonFieldName("messageList")
    var messageList: MutableList<LocalMessage>
)
