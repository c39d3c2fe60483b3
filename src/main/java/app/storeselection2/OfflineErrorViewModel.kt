package app.storeselection2

import androidx.lifecycle.ViewModel
import app.settings.SingletonHolder
import subjects.StateSubject

/**
 * Holds only an event stream whose items carry no data beyond SingletonHolder.
 */
class OfflineErrorViewModel : ViewModel() {
    val events = StateSubject<SingletonHolder>()
}
