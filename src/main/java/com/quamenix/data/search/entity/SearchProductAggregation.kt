/*
 * Holds the aggregation part of a search response: colors, flags, sizes, plds, price and rating
 * ranges, and a tree, each mapped from its JSON key by Gson.
 */
package com.quamenix.data.search.entity

import com.quamenix.data.product.entity.ProductFlag
import com.quamenix.data.product.entity.ProductPld
import com.quamenix.data.product.entity.ProductSize
import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so callers must null-check each list and the tree before use.
 */
data class SearchProductAggregation(
        @field:SerializedName("colors")
        val colors: List<SearchProductColor>?,
        @field:SerializedName("flags")
        val flags: List<ProductFlag>?,
        @field:SerializedName("sizes")
        val sizes: List<ProductSize>?,
        @field:SerializedName("plds")
        val plds: List<ProductPld>?,
        @field:SerializedName("priceRange")
        val priceRange: List<SearchProductPriceRange>?,
        @field:SerializedName("ratingRange")
        val ratingRange: List<SearchProductRatingRange>?,
        @field:SerializedName("tree")
        val tree: SearchProductTree?
)
