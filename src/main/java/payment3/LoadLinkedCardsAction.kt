/*
 * Deferred call that runs the manager's loadLinkedCards with false and returns its result.
 */
package payment3

class LoadLinkedCardsAction(private val manager: PaymentDataManager) : Function0<Any> {
    override fun invoke(): Any = manager.loadLinkedCards(false)
}
