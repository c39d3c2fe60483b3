/*
 * Logs one fixed error message each time it is invoked; the throwable's own details are not
 * logged.
 */
package app.bank.registration

import logging.Logger2

/**
 * Access Token error logger
 */
internal object AccessTokenErrorLogger2: (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger2.INSTANCE.error("Fetch input information error in get access token")
    }
}
