/*
 * A shared function object whose invocation does nothing at all.
 */
package app.models

object DefaultNoAction : () -> Unit {
    override fun invoke() {}
}
