/*
 * Logs at debug level, via Timber, the text of any throwable it receives.
 */
package app.forms

import timber.log.Timber

internal object AccessTokenErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.d("getAccessTokenStream  error : $error")
    }
}
