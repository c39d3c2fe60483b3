package com.quamenix.data.common.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The error object is required whenever this response type is used.
 */
data class ErrorResponse(
    @JsonFieldName("status")
    val status: String,

    @JsonFieldName("error")
    val error: Error
)
