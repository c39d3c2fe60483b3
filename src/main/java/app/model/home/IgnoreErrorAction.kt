/*
 * Error callback that drops every Throwable it receives, with no logging.
 */
package app.model.home

object IgnoreErrorAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // do nothing
    }
}
