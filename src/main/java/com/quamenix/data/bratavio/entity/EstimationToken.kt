package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Token is nullable, so requests built from it may carry a missing token.
 */
data class EstimationToken(

    @field:JsonFieldName("token")
    val token: String?
)
