/*
 * Shared do-nothing action, the default dismissAction of showErrorSnackbar.
 */
package com.dorritor.ja.catalogue.ext

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally nothing.
    }
}
