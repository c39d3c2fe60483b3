package com.quamenix.data.common

/**
 * A failed API call: code is the error body's code or, without one, the HTTP status; id is the
 * error's id such as "#C-0000-0404".
 */
class ApiException(
    val code: Int,
    val id: String?,
    message: String?,
    cause: Throwable?
) : Exception(message, cause) {

    /** The status that callers check, the same value as code. */
    val statusCode: Int
        get() = code

    /** The error's id, the same value as id. */
    val errorCode: String?
        get() = id
}
