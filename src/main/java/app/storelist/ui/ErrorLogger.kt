package app.storelist.ui

import pw.a_2

/**
 * Logs the error message and its stack trace.
 */
internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        a_2.a.e("error: ${error.message}", error)
    }
}
