/*
 * A do-nothing singleton callback taking no arguments and returning Unit.
 */
package app.models

object NoOpDismissAction : () -> Unit {
    override fun invoke() {}
}
