/*
 * Logs each throwable it is called with as one getAccessTokenStream error message.
 */
package app.bank.registration

import logging.Logger

object AccessTokenErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Logger.log("getAccessTokenStream error : $t")
    }
}
