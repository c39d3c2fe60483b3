/*
 * A shared function object that returns immediately without any effect.
 */
package app.models

object DefaultYesAction : () -> Unit {
    override fun invoke() {}
}
