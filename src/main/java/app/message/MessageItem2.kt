/*
 * Holds one message box entry as read from the server, plus a locally computed isNewArrival flag
 * that defaults to false.
 */
package app.message

/** One message of the message box; isNewArrival marks an unread message of the last three days. */
data class MessageItem2(
    @JvmField val id: String?,
    @JvmField val title: String?,
    @JvmField val body: String?,
    @JvmField val sender: String?,
    @JvmField val transition: String?,
    @JvmField val iconUrl: String?,
    @JvmField val createdDateTime: Long?,
    @JvmField val type: MessageType2?,
    @JvmField val deliveryId: Long?,
    @JvmField val deliveryIdType: DeliveryIdType?,
    @JvmField val deliverySegment: Int,
    @JvmField val imageUrl: String?,
    @JvmField val isRead: Boolean,
    @JvmField val isNewArrival: Boolean = false
) {
    /** The delivery time in seconds since the epoch. */
    val deliveryDatetime: Long? get() = createdDateTime

    /**
     * Returns a new instance with only the flag changed; isRead and every other field carry over,
     * so the flag can be set after a list is built.
     */
    fun copyWithNewArrival(newArrival: Boolean): MessageItem2 = copy(isNewArrival = newArrival)
}
