/*
 * Shows the CVV error dialog in the child fragment manager on each analytics event.
 */
package app.callbacks

import app.paycard.CvvErrorDialog
import app.events.AnalyticsEvent
import util.AppSettings

class ShowPaymentDialogAction(
    private val fragment: FlutterSingleContainerFragment
) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        AppSettings.showDialog(CvvErrorDialog(), fragment.childFragmentManager, "")
    }
}
