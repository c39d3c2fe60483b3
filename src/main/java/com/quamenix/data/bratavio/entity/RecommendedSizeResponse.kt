package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The response model class that will hold the data from BrataVio Recommended Size Api
 * */
data class RecommendedSizeResponse(
    @field:JsonFieldName("recommendation")
    val recommendation: Recommendation
) {
    /**
     * Inner wrapper for the "recommendation" object; recommendedSize is a non-null string.
     */
    data class Recommendation(
        @field:JsonFieldName("recommendedSize")
        val recommendedSize: String
    )
}
