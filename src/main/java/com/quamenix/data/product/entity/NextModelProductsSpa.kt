package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Same shape and keys as NextModelProduct; priceGroup maps "priceGroups" and is non-null.
 */
data class NextModelProductsSpa (
    @field:JsonFieldName("id") val id: String?,
    @field:JsonFieldName("priceGroups") val priceGroup: List<String>
)
