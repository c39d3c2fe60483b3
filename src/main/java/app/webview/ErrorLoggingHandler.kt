/*
 * Passes every throwable it receives to the c method of yf.f_2.a().
 */
package app.webview

object ErrorLoggingHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        yf.f_2.a().c(it)
    }
}
