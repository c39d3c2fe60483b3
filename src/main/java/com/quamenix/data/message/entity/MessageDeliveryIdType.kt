package com.quamenix.data.message.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Wire codes are 1, 2 and 4; the value 3 maps to no constant.
 */
enum class MessageDeliveryIdType {
    @JsonFieldName("1")
    TIMER,

    @JsonFieldName("2")
    IMMEDIATE,

    @JsonFieldName("4")
    ORDER_STATUS
}
