/*
 * Records each exception it receives with the shared crash reporter instance.
 */
package com.dorritor.ja.catalogue

import crash.CrashReporter

object ExceptionReporter : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        CrashReporter.getInstance().recordException(e)
    }
}
