package com.quamenix.data.common

/**
 * A failed call to the SPA backend: the HTTP status, the error code the server gave (if any) and
 * the failure it came from.
 */
class SpaException @JvmOverloads constructor(
    val statusCode: Int,
    val code: Int? = null,
    cause: Throwable? = null
) : Exception("SPA error: status $statusCode, code $code", cause)
