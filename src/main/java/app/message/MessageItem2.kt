package app.message

/**
 * One message of the message list (MessageResponseMapper builds it from the API's item).
 * deliverySegment is the tab it belongs to; a message not read yet shows as new.
 */
data class MessageItem2(
    val id: String?,
    val title: String?,
    val body: String?,
    val sender: String?,
    val transition: String?,
    val iconUrl: String?,
    val createdDateTime: Long?,
    val type: MessageType2?,
    val deliveryId: Long?,
    val deliveryIdType: DeliveryIdType?,
    val deliverySegment: Int,
    val imageUrl: String?,
    val isRead: Boolean
) {
    /** When the message was delivered (epoch millis), as the list shows it. */
    val deliveryDatetime: Long?
        get() = createdDateTime

    val isNewArrival: Boolean
        get() = !isRead
}
