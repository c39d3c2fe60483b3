package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The JSON key is "priceGroups" but the property is priceGroup; it is non-null, unlike id.
 */
data class NextModelProduct (
    @field:JsonFieldName("id") val id: String?,
    @field:JsonFieldName("priceGroups") val priceGroup: List<String>
)
