package com.quamenix.data.product.entity

import b.h.f.y.b_2

/**
 * All three lists are declared non-null and keep their own separate element types: keywords,
 * features and categories.
 */
data class KeywordSuggestionResponse(
    @b_2("keywords") val keywords: List<KeywordsResult>,
    @b_2("features") val features: List<FeaturesResult>,
    @b_2("categories") val categories: List<CategoryResult>
)
