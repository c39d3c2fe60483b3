package com.quamenix.data.search.entity

import com.quamenix.data.product.entity.ProductFlag
import com.quamenix.data.product.entity.ProductPld
import com.quamenix.data.product.entity.ProductSize
import app.validation.b_2

/**
 * Facet data accompanying search results. Each list may be null when the response omits that
 * facet; tree holds the category hierarchy.
 */
data class SearchProductAggregation(
        @field:b_2("colors")
        val colors: List<SearchProductColor>?,
        @field:b_2("flags")
        val flags: List<ProductFlag>?,
        @field:b_2("sizes")
        val sizes: List<ProductSize>?,
        @field:b_2("plds")
        val plds: List<ProductPld>?,
        @field:b_2("priceRange")
        val priceRange: List<SearchProductPriceRange>?,
        @field:b_2("ratingRange")
        val ratingRange: List<SearchProductRatingRange>?,
        @field:b_2("tree")
        val tree: SearchProductTree?
)
