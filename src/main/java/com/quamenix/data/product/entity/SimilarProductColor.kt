package com.quamenix.data.product.entity

import app.validation.JsonFieldName

/**
 * Every color field is non-null, so each must be present in the payload.
 */
data class SimilarProductColor(
    @JsonFieldName("name")
    val name: String,
    @JsonFieldName("code")
    val code: String,
    @JsonFieldName("displayCode")
    val displayCode: String,
    @JsonFieldName("filterCode")
    val filterCode: String,
    @JsonFieldName("display")
    val display: DisplayFlag
)
