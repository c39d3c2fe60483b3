package payment3

class LoadPaymentAction(private val manager: PaymentDataManager, private val paymentId: String) : Function0<Any> {
    /**
     * The false argument is passed unchanged to loadPayment for this id.
     */
    override fun invoke(): Any = manager.loadPayment(paymentId, false)
}
