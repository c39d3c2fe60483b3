/*
 * Maps a Message entity to a MessageBusinessModel. It copies the result's timestamp, id, token and
 * push status, and converts each item to a MessageItem2, translating the entity's enums to the
 * app's own.
 */
package app.home

import app.message.DeliveryIdType
import app.message.MessageBusinessModel
import app.message.MessageItem2
import app.message.MessageType2
import app.response.Converter
import com.quamenix.data.message.entity.Message
import com.quamenix.data.message.entity.MessageDeliveryIdType
import com.quamenix.data.message.entity.MessageType

class MessageResponseMapper : Converter<MessageBusinessModel, Message> {
    override fun convert(entity: Message) =
        MessageBusinessModel(
            lastTimestamp = entity.result.lastTimestamp,
            lastMessageId = entity.result.lastMessageId,
            deviceToken = entity.result.deviceToken,
            pushStatus = entity.result.pushStatus,
            items = entity.result.items?.map {
                MessageItem2(
                    id = it.id,
                    title = it.title,
                    body = it.body,
                    sender = it.sender,
                    transition = it.transition,
                    iconUrl = it.iconUrl,
                    createdDateTime = it.deliveryDatetime,
                    type = when (it.type) {
                        MessageType.DELIVERY -> MessageType2.DELIVERY
                        MessageType.MEMBERSHIP -> MessageType2.MEMBERSHIP
                        MessageType.PURCHASE -> MessageType2.PURCHASE
                        MessageType.EVENT -> MessageType2.EVENT
                        MessageType.RECOMMEND -> MessageType2.RECOMMEND
                        else -> null
                    },
                    deliveryId = it.deliveryId,
                    deliveryIdType = when (it.deliveryIdType) {
                        MessageDeliveryIdType.TIMER -> DeliveryIdType.TIMER
                        MessageDeliveryIdType.IMMEDIATE -> DeliveryIdType.IMMEDIATE
                        MessageDeliveryIdType.ORDER_STATUS -> DeliveryIdType.ORDER_STATUS
                        else -> null
                    },
                    deliverySegment = it.deliverySegment ?: 1,
                    imageUrl = it.imageUrl,
                    isRead = false
                )
            } ?: emptyList(),
            resetList = entity.resetList
        )
}
