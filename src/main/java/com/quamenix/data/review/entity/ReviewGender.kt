package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields are nullable, so a partial gender entry still maps.
 */
data class ReviewGender(
    @JsonFieldName("code")
    val code: Int?,
    @JsonFieldName("name")
    val name: String?
)
