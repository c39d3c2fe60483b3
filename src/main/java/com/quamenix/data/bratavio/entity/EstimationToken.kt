package com.quamenix.data.bratavio.entity

import app.validation.JsonFieldName

/**
 * Token is nullable, so requests built from it may carry a missing token.
 */
data class EstimationToken(

    @field:JsonFieldName("token")
    val token: String?
)
