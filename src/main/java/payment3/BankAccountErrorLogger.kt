package payment3

/**
 * Logs bank registration failures without rethrowing.
 */
object BankAccountErrorLogger: Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        pw.a_2.a.c("PaymentDataManager::ERROR :: registerBankAccount :$error")
    }
}
