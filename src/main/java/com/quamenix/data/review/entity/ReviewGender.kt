package com.quamenix.data.review.entity

import app.validation.JsonFieldName

/**
 * Both fields are nullable, so a partial gender entry still maps.
 */
data class ReviewGender(
    @JsonFieldName("code")
    val code: Int?,
    @JsonFieldName("name")
    val name: String?
)
