/*
 * A throwable handler that swallows the error without logging or rethrowing.
 */
package app.callbacks

object IgnoreThrowableHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
