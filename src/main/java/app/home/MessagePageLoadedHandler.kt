/*
 * Applies a loaded message page to HomeViewModel2. The page's last id and timestamp become the
 * next cursor and count, and more loading is allowed only when these are nonempty and nonzero. The
 * method returns a copy of the accumulated items, cleared first on resetList.
 */
package app.home

import paging.IdleState as PageLoadedEvent
import app.message.MessageBusinessModel

internal class MessagePageLoadedHandler(val viewModel: HomeViewModel2):(MessageBusinessModel) -> Any {
    override fun invoke(page: MessageBusinessModel)
    = viewModel.run {
        val sectionKey = page.lastMessageId
        messageCursor = sectionKey
        val iCount = page.lastTimestamp
        messageCount = iCount
        isLoadingMore = false
        pageLoadedEvents.onNext(PageLoadedEvent())
        canLoadMoreMessages = page.lastMessageId.isNotEmpty() && iCount != 0
        if (page.resetList) {
            messageItems.clear()
        }
        messageItems.addAll(page.items)
        messageItems.toList()
    }


}
