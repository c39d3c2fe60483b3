package payment3

class LoadPaymentAction(private val manager: PaymentDataManager, private val paymentId: String) : Function0<Any> {
    /**
     * Stores this id as the default card, passing false (the watchers are not told).
     */
    override fun invoke(): Any = manager.setDefaultCard(paymentId, false)
}
