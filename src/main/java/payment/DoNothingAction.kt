/*
 * Zero-argument function object whose empty body makes any call a no-op.
 */
package payment

private object DoNothingAction : () -> Unit {
    override fun invoke() {
    }
}
