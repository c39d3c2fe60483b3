package com.quamenix.data.keyword.entity

import com.google.gson.annotations.SerializedName

/**
 * Represents key word suggestion data.
 */
data class KeywordSuggestion(
    @field:SerializedName(value = "text")
    val text: String,
    @field:SerializedName(value = "score")
    val score: Double,
    @field:SerializedName(value = "type")
    val type: String
)
