/*
 * Holds two event streams an observer can react to: navigation requests and message strings.
 */
package app.provider

import androidx.lifecycle.ViewModel
import subjects.StateSubject
import app.settings.SingletonHolder

class ErrorViewModel : ViewModel() {
    val navigateEvent = StateSubject<SingletonHolder>()

    val messageEvent = StateSubject<String>()
}
