/*
 * Logs one fixed debug message and ignores the throwable's details.
 */
package app.forms

import timber.log.Timber

internal object AccessTokenFailureLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.d("Register card error in get access token")
    }
}
