/*
 * Logs at debug level the text of the throwable it receives.
 */
package app.forms

import timber.log.Timber

internal object RegisterCardErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.d("RegisterCreditCard to BFF error : $error")
    }
}
