/*
 * Logs any throwable passed to it as an error, together with its message.
 */
package app.productlist

import logging.Logger

internal object SearchErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.e("This should never happen!! error: ${e.message}", e)
    }
}
