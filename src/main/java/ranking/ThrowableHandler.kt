/*
 * Accepts any Throwable and does nothing, so the error goes unhandled.
 */
package ranking

object ThrowableHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        /* NO-OP */
    }
}
