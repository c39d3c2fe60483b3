package com.quamenix.data.message.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so any of them may be missing from the payload.
 */
data class MessageItem(
    @JsonFieldName("id")
    val id: String?,

    @JsonFieldName("title")
    val title: String?,

    @JsonFieldName("body")
    val body: String?,

    @JsonFieldName("sender")
    val sender: String?,

    @JsonFieldName(value = "transition", alternate = ["transitionUrl"])
    val transition: String?,

    @JsonFieldName("iconUrl")
    val iconUrl: String?,

    @JsonFieldName("deliveryDatetime")
    val deliveryDatetime: Long?,

    @JsonFieldName("type")
    val type: MessageType?,

    @JsonFieldName("deliveryId")
    val deliveryId: Long?,

    @JsonFieldName("deliveryIdType")
    val deliveryIdType: MessageDeliveryIdType?,

    @JsonFieldName("deliverySegment")
    val deliverySegment: Int?,

    @JsonFieldName("imageUrl")
    val imageUrl: String?
)
