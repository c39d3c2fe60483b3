/*
 * Logs a deletePayment error with its Throwable and returns Unit; a non-Throwable input throws
 * ClassCastException.
 */
package payment3

import app.consent.MediaUtils
import logging.Logger2

object DeletePaymentErrorHandler : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        Logger2.error(MediaUtils.concatThrowable("PaymentDataManager::ERROR :: deletePayment :", p1 as Throwable))
        return Unit
    }
}
