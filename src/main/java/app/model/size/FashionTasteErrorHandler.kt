/*
 * Error callback that ignores each throwable, so failures change nothing.
 */
package app.model.size

object FashionTasteErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // Do nothing
    }
}
