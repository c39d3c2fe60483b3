/*
 * Applies a loaded news page to HomeViewModel2. It updates newsCursor and newsCount, clears
 * isLoadingMore, emits a page-loaded event, and allows more only for a nonempty cursor and a
 * nonzero count. It returns a copy of newsItems, cleared first on resetList.
 */
package app.home

import paging.IdleState as PageLoadedEvent
import app.message.MessageBusinessModel

internal class NewsPageLoadedHandler(val viewModel: HomeViewModel2):(MessageBusinessModel) -> Any {
    override fun invoke(page: MessageBusinessModel)
    = viewModel.run {
        newsCount = page.lastTimestamp
        newsCursor = page.lastMessageId
        isLoadingMore = false
        pageLoadedEvents.onNext(PageLoadedEvent())
        canLoadMoreNews = newsCursor.isNotEmpty() && page.lastTimestamp != 0
        if (page.resetList) {
            newsItems.clear()
        }
        newsItems.addAll(page.items)
        newsItems.toList()
    }


}
