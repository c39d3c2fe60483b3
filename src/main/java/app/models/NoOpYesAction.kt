/*
 * An empty singleton action, used as ToggleScreen's default first action.
 */
package app.models

object NoOpYesAction : () -> Unit {
    override fun invoke() {}
}
