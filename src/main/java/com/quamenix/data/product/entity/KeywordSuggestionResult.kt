package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * Suggestions for search keyword.
 *
 * @property keywords
 *   Keywords list
 * @property features
 *   Features list
 * @property categories
 *   Categories list
 */
data class KeywordSuggestionResult(
  @SerializedName(value = "keywords") val keywords: List<KeywordsResult>,
  @SerializedName(value = "features") val features: List<FeaturesResult>,
  @SerializedName(value = "categories") val categories: List<CategoryResult>
)
