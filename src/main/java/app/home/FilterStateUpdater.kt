/*
 * Sets each HomeTab's badge to true when any message's deliverySegment equals that tab's value. An
 * empty list clears every badge.
 */
package app.home

import app.message.HomeTab
import app.message.MessageItem2

class FilterStateUpdater(val viewModel: HomeViewModel2) :
    (List<MessageItem2>) -> Unit {
    override fun invoke(news: List<MessageItem2>) {
        HomeTab.values().forEach { filter ->
            viewModel.tabBadgeStates[filter] = news.any { it.deliverySegment == filter.value }
        }
    }
}
