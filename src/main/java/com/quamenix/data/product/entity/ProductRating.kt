package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Average and fit are required floats, but count and the per-star breakdown may be null
 * independently.
 */
data class ProductRating(
    @JsonFieldName("average")
    val average: Float,

    @JsonFieldName("count")
    val count: Int?,

    @JsonFieldName("fit")
    val fit: Float,

    @JsonFieldName("rateCount")
    val rateCount: ProductRateCount?
)
