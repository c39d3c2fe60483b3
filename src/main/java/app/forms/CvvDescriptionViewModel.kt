/*
 * Activity-shared view model whose events stream closes CvvDescriptionDialog on each emission.
 */
package app.forms

import app.events.AnalyticsEvent
import app.payment2.ErrorViewModel
import subjects.StateSubject

class CvvDescriptionViewModel : ErrorViewModel() {
    val events = StateSubject<AnalyticsEvent>()
}
