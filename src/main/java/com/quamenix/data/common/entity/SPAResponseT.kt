package com.quamenix.data.common.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Generic over the result type; both status and result may be null.
 */
data class SPAResponseT<T>(
    @JsonFieldName("status")
    val status: String?,

    @JsonFieldName("result")
    val result: T?
) : SPABFFResponse
