/*
 * Receives notice when something opens and when it closes.
 */
package app.home.banner

interface VisibilityCallbacks {
    fun onOpened()

    fun onClosed()
}
