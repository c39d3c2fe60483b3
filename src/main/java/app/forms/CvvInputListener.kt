/*
 * Revalidates the security code on each change: it flags the code invalid unless empty or valid,
 * signals completion at four digits, and refreshes whether registration is enabled.
 */
package app.forms

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.events.AnalyticsEvent

class CvvInputListener(
    private val holder: ObservableField<String>,
    private val viewModel: RegisterCardViewModel
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        (sender as? ObservableField<*>)?.let {
            viewModel.run {
                // Reads the view model's securityCode rather than the sender; null becomes an
                // empty string, so a cleared field goes through the same check as empty input.
                val value = securityCode.get() ?: ""
                securityCodeInvalid.set(!isEmptyOrValid(value))

                // A four-digit code completes the card input
                if (value.length == 4) {
                    cardCompleteEvent.onNext(AnalyticsEvent)
                }
                updateRegisterEnabled()
            }
        } ?: throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder")
    }
}
