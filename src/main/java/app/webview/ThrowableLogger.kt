/*
 * Passes each throwable it is given to yf.f_2.a().c, so the object can serve directly as an Rx
 * error callback.
 */
package app.webview

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        yf.f_2.a().c(throwable)
    }
}
