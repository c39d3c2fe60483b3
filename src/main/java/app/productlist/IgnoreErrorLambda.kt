/*
 * Error handler that discards any throwable and does nothing.
 */
package app.productlist

internal object IgnoreErrorLambda : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
