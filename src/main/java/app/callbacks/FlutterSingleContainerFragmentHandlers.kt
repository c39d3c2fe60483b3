/*
 * Holds stateless callbacks: two discard a throwable, two log it through Logger2 with a fixed
 * message, and one returns false.
 */
package app.callbacks

import logging.Logger2

/**
 * Behaves exactly like SilentErrorHandler.
 */
object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {}
}

object SilentErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {}
}

object LogoutErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Logger2.error("Error occurred during logout", t)
    }
}

object WithdrawalErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Logger2.error("Error occurred during membership withdrawal", t)
    }
}

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
