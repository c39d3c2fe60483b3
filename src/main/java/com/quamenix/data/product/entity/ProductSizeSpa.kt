package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unlike ProductSize, all fields are non-null and visibility comes from a DisplayFlag instead of a
 * hidden boolean.
 */
data class ProductSizeSpa(
        @JsonFieldName("code")
        val code: String,
        @JsonFieldName("displayCode")
        val displayCode: String,
        @JsonFieldName("name")
        val name: String,
        @JsonFieldName("display")
        val display: DisplayFlag)
