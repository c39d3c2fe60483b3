/*
 * Builds its message from both numbers, so a missing code reads "SPA error: status 500, code
 * null".
 */
package com.quamenix.data.common

/**
 * A failed call to the SPA backend: statusCode is the HTTP status, code the error body's code (null when the
 * body carried none), and the failure it came from.
 */
class SpaException @JvmOverloads constructor(
    val statusCode: Int,
    val code: Int? = null,
    cause: Throwable? = null
) : Exception("SPA error: status $statusCode, code $code", cause) {

    /**
     * These two getters give the same values under other names.
     */
    val httpStatus: Int
        get() = statusCode

    val errorCode: Int?
        get() = code
}
