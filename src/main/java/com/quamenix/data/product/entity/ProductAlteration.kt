/*
 * Gson model of one alteration group with its position name, unit, required flag and offered
 * methods; any JSON key that is absent is read as null.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductAlteration(
        @field:SerializedName("groupId") val groupId: String?,
        @field:SerializedName("positionName") val positionName: String?,
        @field:SerializedName("unit") val unit: String?,
        @field:SerializedName("alterationRequired") val alterationRequired: Boolean?,
        @field:SerializedName("methods") val methods: List<ProductAlterationMethod>?
)
