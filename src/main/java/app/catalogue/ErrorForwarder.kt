/*
 * Reports any error to the handler as null, discarding the Throwable itself.
 */
package app.catalogue

internal class ErrorForwarder(private val handler: Function1<String?, Unit>) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        handler.invoke(null)
    }
}
