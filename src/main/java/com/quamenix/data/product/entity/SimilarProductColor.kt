package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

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
