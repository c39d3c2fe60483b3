/*
 * A singleton error callback that discards every Throwable passed to it.
 */
package app.startup

object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // do nothing
    }
}
