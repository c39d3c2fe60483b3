/*
 * Holds a single stream of SingletonHolder events for observers.
 */
package app.provider

import androidx.lifecycle.ViewModel
import subjects.StateSubject
import app.settings.SingletonHolder

class SharedEventViewModel : ViewModel() {
    val events: StateSubject<SingletonHolder> = StateSubject()
}
