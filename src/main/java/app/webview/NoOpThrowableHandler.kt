/*
 * Throwable handler that discards every error passed to it.
 */
package app.webview

object NoOpThrowableHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
