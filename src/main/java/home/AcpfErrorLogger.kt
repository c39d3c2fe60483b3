/*
 * An error callback that logs the throwable's message with an ACPF prefix.
 */
package home

import logging.Logger2

object AcpfErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger2.error("ACPF error: " + e.message, e)
    }
}
