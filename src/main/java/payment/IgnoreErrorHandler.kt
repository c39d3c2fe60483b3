/*
 * Module-visible error handler whose empty body discards every Throwable passed in.
 */
package payment

internal object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
