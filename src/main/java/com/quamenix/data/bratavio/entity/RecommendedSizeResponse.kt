package com.quamenix.data.bratavio.entity

import com.google.gson.annotations.SerializedName

/**
 * The response model class that will hold the data from BrataVio Recommended Size Api
 * */
data class RecommendedSizeResponse(
    @field:SerializedName("recommendation")
    val recommendation: Recommendation
) {
    /**
     * Inner wrapper for the "recommendation" object; recommendedSize is a non-null string.
     */
    data class Recommendation(
        @field:SerializedName("recommendedSize")
        val recommendedSize: String
    )
}
