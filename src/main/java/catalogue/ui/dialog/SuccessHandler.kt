/*
 * Dismisses the order-and-pick sheet whenever a primary click arrives.
 */
package catalogue.ui.dialog

import app.events.Signal as ClickEvent

class SuccessHandler(private val dialog: OrderAndPickBottomSheet) : (ClickEvent) -> Unit {
    override fun invoke(it: ClickEvent) {
        dialog.dismiss()
    }
}
