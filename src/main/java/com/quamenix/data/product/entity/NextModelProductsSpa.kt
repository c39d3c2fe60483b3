package com.quamenix.data.product.entity

import app.validation.JsonFieldName

/**
 * Same shape and keys as NextModelProduct; priceGroup maps "priceGroups" and is non-null.
 */
data class NextModelProductsSpa (
    @field:JsonFieldName("id") val id: String?,
    @field:JsonFieldName("priceGroups") val priceGroup: List<String>
)
