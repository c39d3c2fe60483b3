/*
 * Emits the expiry focus event each time the observed field changes; the new value is neither read
 * nor checked.
 */
package app.forms

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.events.AnalyticsEvent

class CvvValidityListener(
    private val holder: ObservableField<String>,
    private val viewModel: RegisterCardViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        (sender as? ObservableField<*>)?.let {
            // Sent on every change, cleared values included, so it can repeat many times.
            viewModel.expiryFocusEvent.onNext(AnalyticsEvent)
        } ?: throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder")
    }
}
