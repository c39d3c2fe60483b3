package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * One alteration choice within a group; lengths and price may be absent independently.
 */
data class ProductAlterationMethod(
        @field:JsonFieldName("id") val id: Int?,
        @field:JsonFieldName("name") val name: String?,
        @field:JsonFieldName("plu") val plu: String?,
        @field:JsonFieldName("price") val price: ProductAlterationPrice?,
        @field:JsonFieldName("lengths") val lengths: List<Float>?
)
