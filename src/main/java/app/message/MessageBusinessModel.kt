package app.message

/**
 * A page of messages: its items and where the next page starts (lastTimestamp, lastMessageId);
 * resetList tells the list to drop what it shows before adding these.
 */
data class MessageBusinessModel(
    val lastTimestamp: Int,
    val lastMessageId: String,
    val deviceToken: String?,
    val pushStatus: Int?,
    val items: List<MessageItem2>,
    val resetList: Boolean
)
