/*
 * Clears the payment data manager's state, then shows the dialog for the given device-id status
 * with no extra argument.
 */
package app.callbacks

import app.domain.DeviceIdStatus
import app.ui.StateDialogHelper

class PaymentResultHandler(
    private val fragment: FlutterSingleContainerFragment
) : (DeviceIdStatus) -> Unit {
    override fun invoke(status: DeviceIdStatus) {
        fragment.paymentDataManager.updateState(null)
        StateDialogHelper.showStateDialog(
            fragment,
            status,
            null
        )
    }
}
