/*
 * Error callback that logs each throwable and its message through Timber.
 */
package app.storelist.ui

import timber.log.Timber


internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e("error: ${error.message}", error)
    }
}
