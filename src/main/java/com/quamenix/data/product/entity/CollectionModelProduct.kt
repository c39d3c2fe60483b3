package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Maps the JSON "priceGroups" key onto the singular priceGroup property, which is non-null.
 */
data class CollectionModelProduct(
  @JsonFieldName(value = "id") val id: String?,
  @JsonFieldName(value = "priceGroups") val priceGroup: String
)
