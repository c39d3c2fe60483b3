/*
 * A boolean callback that discards its argument and has no effect.
 */
package app.callbacks

object IgnoreBooleanAction : (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
    }
}
