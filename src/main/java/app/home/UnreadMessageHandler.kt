/*
 * With an unread message and no load already running, it requests the news and messages pages with
 * null. Otherwise it emits ClickMessagesEvent as a navigation event.
 */
package app.home

import app.settings.ClickMessagesEvent

class UnreadMessageHandler(val viewModel: HomeViewModel2) :
    (Boolean) -> Unit {
    override fun invoke(hasUnreadMessage: Boolean) {
        if (hasUnreadMessage && !viewModel.isLoadingMore) {
            viewModel.useCase.loadNewsPage(null)
            viewModel.useCase.loadMessagesPage(null)
        } else {
            viewModel.navigationEvents.onNext(ClickMessagesEvent)
        }
    }
}
