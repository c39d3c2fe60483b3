/*
 * Reports any error to the callback as null, dropping the throwable.
 */
package app.model.size

class ErrorForwarder(val callback: (String?) -> Unit) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        callback.invoke(null)
    }
}
