/*
 * Holds two numbers as separate fields: an error code and the HTTP status code.
 */
package com.quamenix.data.common.entity

import com.google.gson.annotations.SerializedName

data class ErrorResponseForSpa(
    @SerializedName("code")
    val code: Int,

    @SerializedName("httpStatusCode")
    val httpStatusCode: Int
)
