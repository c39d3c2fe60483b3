package payment3

/**
 * Logs credit card registration failures without rethrowing.
 */
object CreditCardErrorLogger: Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        pw.a_2.a.c("PaymentDataManager::ERROR :: registerCreditCard :$error")
    }

}
