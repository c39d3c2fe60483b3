/*
 * Deferred call that runs the manager's reload with false and returns its result.
 */
package payment3

class ReloadAction(private val manager: PaymentDataManager) : Function0<Any> {
    override fun invoke(): Any = manager.reload(false)
}
