/*
 * Logs each message-box destination click as an analytics event labelled with the destination,
 * then emits that destination on a subject for observers to act on.
 */
package home

import analytics.AnalyticsTracker2
import androidx.lifecycle.ViewModel
import app.cms.model.NavigationData
import subjects.StateSubject

internal class MessageBoxViewModel(private val firebaseAnalyticsManager: AnalyticsTracker2) : ViewModel() {
  val destinationEvents: StateSubject<NavigationData> =
    StateSubject()


  fun onDestinationClicked(destination: NavigationData) {
    firebaseAnalyticsManager.logUaEvent(
      "message_box",
      "click_cms_contents",
      destination.label)
    destinationEvents.emit(destination)
  }

}
