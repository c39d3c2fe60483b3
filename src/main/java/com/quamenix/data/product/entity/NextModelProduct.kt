/*
 * Gson reads an id and fills priceGroup from the JSON list priceGroups.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class NextModelProduct (
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("priceGroups") val priceGroup: List<String>
)
