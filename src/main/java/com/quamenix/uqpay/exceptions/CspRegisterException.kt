/*
 * Base for registration failures whose codes are read from the message's first bracketed span.
 */
package com.quamenix.uqpay.exceptions

abstract class CspRegisterException(message: String) : Exception(message) {
    fun errorCodes(): List<String> = getErrorCodes()

    fun getErrorCodes(): List<String> {
        val msg = message ?: ""
        val openIdx = msg.indexOf("[")
        val closeIdx = msg.indexOf("]")
        // Missing or misordered brackets give a list holding one empty string. Splitting keeps
        // spaces, so "x [A, B]" gives "A" and " B".
        if (openIdx < 0 || closeIdx < 0 || openIdx >= closeIdx) {
            return listOf("")
        }
        val core = msg.substring(openIdx + 1, closeIdx)
        return core.split(",")
    }
}
