package com.dorritor.ja.catalogue.screen.storelist

/**
 * Passed as the error callback to location subscriptions so that failures are logged.
 */
object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        ts.a_2.a.h(e)
    }
}
