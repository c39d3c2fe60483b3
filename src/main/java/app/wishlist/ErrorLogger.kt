/*
 * Error callback that logs a throwable's message and stack trace through Logger2.
 */
package app.wishlist

import logging.Logger2

object ErrorLogger: (Throwable) -> Unit{
    override fun invoke(t: Throwable) {
        Logger2.instance.error("error: ${t.message}", t)
    }
}
