/*
 * One page of the message box plus its paging cursor and push state.
 */
package app.message

/** A page of messages; resetList tells the list to drop what it holds before adding these. */
data class MessageBusinessModel(
    val lastTimestamp: Int,
    val lastMessageId: String,
    val deviceToken: String?,
    val pushStatus: Int?,
    val items: List<MessageItem2>,
    val resetList: Boolean
) {
    /**
     * Only the list changes; paging values, token, push status and resetList carry over.
     */
    fun copyWithItems(items: List<MessageItem2>): MessageBusinessModel = copy(items = items)
}
