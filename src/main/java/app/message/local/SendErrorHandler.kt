/*
 * Writes one log line per failure, prefixed with the repository's runtime class name and followed
 * by the error's string form.
 */
package app.message.local

import logging.Logger2

/** Logs a failed online message fetch; the error still reaches the caller's retry handling. */
internal class SendErrorHandler(
    private val repository: MessageRepositoryImpl<*>,
) : (Throwable) -> Unit {
    /**
     * Logs only; it neither rethrows nor replaces the error.
     */
    override fun invoke(error: Throwable) {
        Logger2.instance.log("${repository.javaClass.simpleName}: online message fetch failed: $error")
    }
}
