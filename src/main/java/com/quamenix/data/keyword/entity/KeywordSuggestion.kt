package com.quamenix.data.keyword.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Represents key word suggestion data.
 */
data class KeywordSuggestion(
    @field:JsonFieldName(value = "text")
    val text: String,
    @field:JsonFieldName(value = "score")
    val score: Double,
    @field:JsonFieldName(value = "type")
    val type: String
)
