/*
 * Shows the info dialog in the fragment's child fragment manager whenever an analytics event
 * arrives.
 */
package app.callbacks

import app.paycard.UqpayInfoDialog
import app.events.AnalyticsEvent
import util.AppSettings

class ShowDialogAction(private val fragment: FlutterSingleContainerFragment) :
    (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        AppSettings.showDialog(UqpayInfoDialog(), fragment.childFragmentManager, "")
    }
}
