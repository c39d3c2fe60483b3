/*
 * Reloads the dialog's caldaVelItem section whenever any event arrives, ignoring the event's
 * content.
 */
package cartadded

import app.settings.Event

class CaldaVelClearAction(private val fragment: CartAddedDialog) : (Event) -> Unit {
    override fun invoke(event: Event) {
        fragment.caldaVelItem.reload()
    }
}
