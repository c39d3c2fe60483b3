/*
 * A stateless singleton action; invoking it has no side effects.
 */
package app.models

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
