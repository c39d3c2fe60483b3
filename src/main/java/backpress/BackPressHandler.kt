/*
 * Screens that take over back report completion through the listener set here.
 */
package backpress

/** A screen that handles back itself and calls the listener it is given when it is done. */
interface BackPressHandler {
    fun setOnBackListener(listener: () -> Unit)
}
