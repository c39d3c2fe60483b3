/*
 * Logs search errors with their message through Timber, the same way ErrorLogger does.
 */
package app.storelist.ui

import timber.log.Timber


internal object SearchErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e("error: ${error.message}", error)
    }
}
