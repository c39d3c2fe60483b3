/*
 * A callback that takes a nullable Void result and ignores it.
 */
package app.fulfillment

object NoOpVoidCallback : Function1<Void?, Unit> {
    override fun invoke(value: Void?) {
        // no-op
    }
}
