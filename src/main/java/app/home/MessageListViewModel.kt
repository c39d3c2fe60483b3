/*
 * Holds the message list screen's state. Tapped items go into a PublishSubject, also exposed as
 * messageEvents, so only current subscribers see them. It also keeps a loading flag and the
 * analytics tracker.
 */
package app.home

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableBoolean
import app.message.MessageItem2
import app.viewmodel.ErrorAwareViewModel
import io.reactivex.subjects.PublishSubject

class MessageListViewModel(
    val useCase:HomeUseCase,
    firebaseAnalyticsManager:AnalyticsTracker2):ErrorAwareViewModel(useCase) {
    val firebaseAnalyticsManager = firebaseAnalyticsManager
    val itemEvents=PublishSubject.create<MessageItem2>()
    /** The tapped messages, as the message history screen reads them. */
    val messageEvents get() = itemEvents
    val isLoading=ObservableBoolean()
}
