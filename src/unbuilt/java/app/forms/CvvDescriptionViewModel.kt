package app.forms

import app.analytics.AnalyticsEvent
import app.payment2.ErrorViewModel
import app.rx.StateSubject

/**
 * Shared at activity scope so the description dialog and its host exchange events.
 */
class CvvDescriptionViewModel : ErrorViewModel() {
    val events = StateSubject<AnalyticsEvent>()
}
