package app.bank.registration

import logging.Logger2

/**
 * Handler to deal with error callback registering account bank
 */
internal object RegisterBankAccountErrorHandler : (Throwable) -> Unit {
    /**
     * Only logs a fixed message; the throwable itself is dropped.
     */
    override fun invoke(e: Throwable) {
        Logger2.error("Register bank account error in get access token")
    }
}
