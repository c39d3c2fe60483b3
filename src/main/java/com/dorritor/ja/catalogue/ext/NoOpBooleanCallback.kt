/*
 * Shared do-nothing Boolean callback, the default callback of loadImage.
 */
package com.dorritor.ja.catalogue.ext

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Does nothing...
    }
}
