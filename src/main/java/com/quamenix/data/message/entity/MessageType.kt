package com.quamenix.data.message.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Enum constants are read from the string codes "1" to "5".
 */
enum class MessageType {
    @JsonFieldName("1")
    DELIVERY,

    @JsonFieldName("2")
    MEMBERSHIP,

    @JsonFieldName("3")
    PURCHASE,

    @JsonFieldName("4")
    EVENT,

    @JsonFieldName("5")
    RECOMMEND
}
