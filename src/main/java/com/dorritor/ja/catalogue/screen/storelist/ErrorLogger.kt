/*
 * Sends any throwable to Timber's error-level log through a shared function object.
 */
package com.dorritor.ja.catalogue.screen.storelist

import timber.log.Timber

/**
 * As a (Throwable) -> Unit, it can be passed directly as an error callback.
 */
object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
