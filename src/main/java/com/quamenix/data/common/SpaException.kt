package com.quamenix.data.common

/**
 * A failed SPA call: statusCode is the HTTP status, code the error body's code (null when the
 * body carried none).
 */
class SpaException(
    val statusCode: Int,
    val code: Int?,
    cause: Throwable?
) : Exception("HTTP $statusCode, code $code", cause) {

    val httpStatus: Int
        get() = statusCode

    val errorCode: Int?
        get() = code
}
