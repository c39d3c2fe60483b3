/*
 * Holds the dismissal store and the enable and close event subjects that
 * PushNotificationDialogFragment subscribes to.
 */
package message

import androidx.lifecycle.ViewModel
import common.Event as UiEvent
import app.action.DismissalStore
import subjects.StateSubject

class StoreItemModel constructor(val notificationPreferences: DismissalStore) : ViewModel() {
    val enableEvents: StateSubject<UiEvent> = StateSubject()
    val closeEvents: StateSubject<UiEvent> = StateSubject()
}
