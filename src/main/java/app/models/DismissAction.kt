/*
 * A singleton lambda with an empty body, usable where callbacks are required.
 */
package app.models

object DismissAction : () -> Unit {
    override fun invoke() {}
}
