/*
 * Defers an action until the screen is ready to open deep links.
 */
package app.home.banner

/** A screen that opens deep links once it is ready; actions handed to it wait until then. */
interface DeepLinkLauncher {
    fun runWhenReady(action: () -> Unit)
}
