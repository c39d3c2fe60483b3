/*
 * Forwards every throwable it is given to Logger, returning nothing.
 */
package app.remoteconfig

import logging.Logger

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.e(throwable)
    }
}
