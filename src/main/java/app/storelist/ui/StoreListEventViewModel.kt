/*
 * View model with one PublishSubject that relays payload-less SingletonHolder events; a late
 * subscriber misses earlier events.
 */
package app.storelist.ui

import androidx.lifecycle.ViewModel
import app.settings.SingletonHolder
import io.reactivex.subjects.PublishSubject

class StoreListEventViewModel : ViewModel() {
    val events = PublishSubject.create<SingletonHolder>()
}
