/*
 * Discards any throwable it receives, the same as IgnoreThrowableHandler.
 */
package app.callbacks

object IgnoreThrowableHandler2 : (Throwable) -> Unit {
    override fun invoke(p0: Throwable) {
    }
}
