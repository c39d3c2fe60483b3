/*
 * Logs a failure to register a bank account at error level.
 */
package app.bank.registration

import logging.Logger2

object RegisterBankErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.error("RegisterBankAccount to BFF error : $error")
    }
}
