package com.quamenix.data.common.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All four fields are non-null, including details, which may be an empty list.
 */
data class Error(
    @JsonFieldName("id")
    val id: String,

    @JsonFieldName("code")
    val code: Int,

    @JsonFieldName("message")
    val message: String,

    @JsonFieldName("details")
    val details: List<String>
)
