/*
 * Logs every throwable it receives as an error through Logger2, with its message.
 */
package app.productlist

import logging.Logger2

internal object ErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.e("This should never happen!! error: ${error.message}", error)
    }
}
