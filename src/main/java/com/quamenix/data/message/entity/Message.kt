package com.quamenix.data.message.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * resetList has no JSON name and defaults to false when absent.
 */
data class Message(
    @JsonFieldName("status")
    val status: String,

    @JsonFieldName("result")
    val result: MessageResult,

    var resetList: Boolean = false
)
