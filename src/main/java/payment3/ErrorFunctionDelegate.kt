/*
 * Forwards each Throwable to the wrapped receiver through an explicit Function1 class.
 */
package payment3

class ErrorFunctionDelegate(private val receiver: (Throwable) -> Unit) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        receiver(p1)
    }
}
