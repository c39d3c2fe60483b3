/*
 * Logs a warning when the customer token fetch fails; the throwable itself is left out of the
 * message.
 */
package payment3

import timber.log.Timber

object CustomerTokenErrorLogger: Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        Timber.w("failed to get a customer access token.")
    }
}
