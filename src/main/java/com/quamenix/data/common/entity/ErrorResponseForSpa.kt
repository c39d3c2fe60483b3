package com.quamenix.data.common.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Holds both an application code and the HTTP status, as separate integers.
 */
data class ErrorResponseForSpa(
    @JsonFieldName("code")
    val code: Int,

    @JsonFieldName("httpStatusCode")
    val httpStatusCode: Int
)
