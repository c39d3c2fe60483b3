/*
 * Forwards each Boolean to the wrapped receiver through an explicit Function1 class.
 */
package payment3

class FunctionDelegate(private val receiver: (Boolean) -> Unit) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        receiver(p1)
    }
}
