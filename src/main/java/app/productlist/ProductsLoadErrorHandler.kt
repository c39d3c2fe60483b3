/*
 * Logs a failed product list load through Logger2, passing the throwable.
 */
package app.productlist

import logging.Logger2

object ProductsLoadErrorHandler : (Throwable)->Unit {

    override fun invoke(e: Throwable) {
        // This should never happen!!
        Logger2.e("This should never happen!! error: ${e.message}", e)
    }
}
