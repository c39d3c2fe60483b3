/*
 * An object implementing a no-argument action that performs no work.
 */
package app.models

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
