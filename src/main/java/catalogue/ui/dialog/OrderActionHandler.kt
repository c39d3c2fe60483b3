/*
 * Handles a click from the order-and-pick sheet in one of two ways: it closes the sheet and opens
 * the order through the sheet's navigator, or it shows a login-required alert whose OK button goes
 * to a DialogClickListener built on the same sheet.
 */
package catalogue.ui.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import app.events.Signal as ClickEvent
import com.dorritor.ja.catalogue.R
import payment.DialogClickListener

class OrderActionHandler(private val dialog: OrderAndPickBottomSheet) : (ClickEvent) -> Unit {
    override fun invoke(it: ClickEvent) {
        with(dialog) {
            // Logged-in users go straight to the order, others are asked to log in first.
            if (isLoggedIn == true) {
                dismiss()
                // Nulls become empty strings and a null quantity becomes "0", so the navigator
                // always receives five non-null strings.
                navigator.openBopusOrder(memberId ?: "", orderNo ?: "", dateTo ?: "", storeName
                        ?: "", quantity?.toString() ?: "0")
            } else {
                AlertDialog.Builder(requireContext(), R.style.CustomDialog)
                        .setTitle(R.string.text_login_required)
                        .setMessage(R.string.text_my_order_login_required)
                        .setNegativeButton(R.string.text_cancel, DialogInterface.OnClickListener { _, _ ->
                        })
                        .setPositiveButton(R.string.text_ok, DialogClickListener(this@OrderActionHandler.dialog, 5))
                        .create().show()
            }
        }
    }
}
