/*
 * An empty singleton action, used as ToggleScreen's default second action.
 */
package app.models

object NoOpNoAction : () -> Unit {
    override fun invoke() {}
}
