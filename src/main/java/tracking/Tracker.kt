/*
 * An injectable holder for a swappable EventSender; the sending is done by whatever lambda
 * eventSender holds.
 */
package tracking

import base.ScreenTracker
import javax.inject.Inject

/**
 * Sends a screen's analytics events (category and action) through its [eventSender]; with no
 * sender set, nothing is sent. Analytics services are not part of this build: the default sender
 * hands the event to [ScreenTracker], which writes it to the log.
 */
class Tracker @Inject constructor() {

    /** Sends one event, named by its category and action. */
    fun interface EventSender {
        fun send(category: String, action: String)
    }

    @JvmField
    var eventSender: EventSender? = EventSender { category, action -> ScreenTracker().sendEvent(category, action) }
}
