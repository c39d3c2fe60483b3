/*
 * File-private error handler; its empty body swallows any Throwable it is given.
 */
package payment

private object IgnoreThrowableHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
