/*
 * Error callback that discards any throwable and returns Unit.
 */
package app.settings2

object NoOpErrorHandler6 : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = Unit
}
