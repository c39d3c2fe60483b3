package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Alteration options for one group; every field is nullable, so callers must handle any of them
 * missing from the JSON.
 */
data class ProductAlteration(
        @field:JsonFieldName("groupId") val groupId: String?,
        @field:JsonFieldName("positionName") val positionName: String?,
        @field:JsonFieldName("unit") val unit: String?,
        @field:JsonFieldName("alterationRequired") val alterationRequired: Boolean?,
        @field:JsonFieldName("methods") val methods: List<ProductAlterationMethod>?
)
