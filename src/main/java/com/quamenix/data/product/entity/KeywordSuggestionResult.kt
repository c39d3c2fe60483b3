package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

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
  @JsonFieldName(value = "keywords") val keywords: List<KeywordsResult>,
  @JsonFieldName(value = "features") val features: List<FeaturesResult>,
  @JsonFieldName(value = "categories") val categories: List<CategoryResult>
)
