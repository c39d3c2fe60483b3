package app.storelist.ui

import pw.a_2

/**
 * Logs a failed search with its message and stack trace.
 */
internal object SearchErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        a_2.a.e("error: ${error.message}", error)
    }
}
