/*
 * For every HomeTab, records whether any message's deliverySegment equals the tab's value; an
 * empty list sets every tab to false.
 */
package app.home

import app.message.HomeTab
import app.message.MessageItem2

internal class TabBadgeUpdater(val viewModel: HomeViewModel2):(List<MessageItem2>) -> Unit {
    override fun invoke(messages: List<MessageItem2>) {
        HomeTab.values().forEach { tab ->
            viewModel.tabBadgeStates[tab] = messages.any { item ->
                item.deliverySegment == tab.value
            }
        }
    }
}
