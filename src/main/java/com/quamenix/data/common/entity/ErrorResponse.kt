/*
 * Pairs a status string with one Error read from the JSON key error.
 */
package com.quamenix.data.common.entity

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("status")
    val status: String,

    @SerializedName("error")
    val error: Error
)
