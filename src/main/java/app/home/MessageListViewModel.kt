package app.home

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableBoolean
import app.message.MessageItem2
import app.viewmodel.ErrorAwareViewModel

/**
 * Holds the message list's loading flag and item event stream for the view.
 */
class MessageListViewModel(
    val useCase:HomeUseCase,
    firebaseAnalyticsManager:AnalyticsTracker2):ErrorAwareViewModel(useCase) {
    val firebaseAnalyticsManager = firebaseAnalyticsManager
    val itemEvents=`as`.b_2<MessageItem2>()
    /** The tapped messages, as the message history screen reads them. */
    val messageEvents get() = itemEvents
    val isLoading=ObservableBoolean()
}
