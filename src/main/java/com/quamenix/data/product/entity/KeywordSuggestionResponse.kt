/*
 * Gson response that groups suggestions into three lists: keywords, features and categories.
 */
package com.quamenix.data.product.entity
import com.google.gson.annotations.SerializedName


/**
 * All three lists are declared non-null, and each holds its own result type.
 */
data class KeywordSuggestionResponse(
    @SerializedName("keywords") val keywords: List<KeywordsResult>,
    @SerializedName("features") val features: List<FeaturesResult>,
    @SerializedName("categories") val categories: List<CategoryResult>
)
