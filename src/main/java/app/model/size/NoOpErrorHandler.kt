/*
 * Error callback that ignores each throwable, so a failed category load keeps the old categories.
 */
package app.model.size

object NoOpErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // Do nothing
    }
}
