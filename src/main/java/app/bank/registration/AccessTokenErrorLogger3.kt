/*
 * Logs an access-token stream error at debug level.
 */
package app.bank.registration

import logging.Logger2

object AccessTokenErrorLogger3 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.debug("getAccessTokenStream  error : $error")
    }
}
