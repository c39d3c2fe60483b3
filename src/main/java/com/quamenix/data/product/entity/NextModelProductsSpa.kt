/*
 * Same shape as NextModelProduct: Gson fills id, and fills priceGroup from priceGroups.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class NextModelProductsSpa (
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("priceGroups") val priceGroup: List<String>
)
